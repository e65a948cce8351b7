/*
 * Behaviour tests for each horror entity on a scripted server. Mobs are summoned with commands and
 * players are moved with tp (yaw 0 faces +Z, 180 faces -Z, pitch -90 looks straight up). After
 * ticking, the tests check positions, targets, health, blocks, effects, and the sound, particle
 * and stopsound lines each player received. Lifetime counters in persistent data, such as
 * wraithLifeTicks, are written directly to jump close to a limit. Helpers build the expected sound
 * and smoke lines and read block states and blindness duration.
 */
package net.mcreator.iheardittooremastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.iheardittooremastered.entity.HorrorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class EntitiesTest extends ServerTestBase {
    static final String MOD = "i_heard_it_too_remastered:";

    HorrorEntity summon(String name, String position) {
        run("summon " + MOD + name + " " + position);
        List<Entity> all = horrors();
        // The newest horror is taken to be the one just summoned.
        return (HorrorEntity) all.get(all.size() - 1);
    }

    BlockState block(int x, int y, int z) {
        return server.overworld().getBlockState(new BlockPos(x, y, z));
    }

    static int blindness(ServerPlayer player) {
        // Returns 0 when blindness is absent, so tests can assert that no blindness was given.
        return player.getActiveEffects().stream().filter(e -> e.getEffect() == MobEffects.BLINDNESS).mapToInt(MobEffectInstance::getDuration).findFirst().orElse(0);
    }

    static String sound(String name) {
        return "sound: " + MOD + name;
    }

    static String smoke(int count) {
        return "particles: minecraft:large_smoke x" + count;
    }

    static void assertAt(Entity entity, double x, double y, double z) {
        assertEquals(x, entity.getX(), 1e-6, "x");
        assertEquals(y, entity.getY(), 1e-6, "y");
        assertEquals(z, entity.getZ(), 1e-6, "z");
    }

    @Test
    void maternalWraithHuntsScreamsBreaksBlocksAndVanishesLateInLife() {
        run("join Steve");
        ServerPlayer steve = player("Steve");
        // A wraith summoned 10 blocks in front of Steve targets him at once and carries a melee
        // goal.
        HorrorEntity wraith = summon("maternal_wraith", "0.5 64 10.5");
        assertEquals(steve, wraith.getTarget());
        assertTrue(wraith.goalSelector.getAvailableGoals().stream().anyMatch(goal -> goal instanceof MeleeAttackGoal));
        // Stone sits beside its head height and 6 blocks up, with bedrock 2 blocks up, to probe
        // the break range and check which blocks resist.
        run("setblock 1 65 11 stone", "setblock -1 70 9 stone", "setblock -1 66 9 bedrock");
        // One tick after its health drops to 10, it is back at 100 and invulnerable.
        wraith.setHealth(10);
        run("tick 1");
        assertEquals(List.of(sound("scream"), sound("scream1")), steve.received);
        assertEquals(100, wraith.getHealth());
        assertTrue(wraith.isInvulnerable());
        // Both stones are broken, but the bedrock and the floor under its feet at y 63 remain.
        assertEquals(List.of(BlockState.AIR, BlockState.AIR, BlockState.BEDROCK, BlockState.STONE), List.of(block(1, 65, 11), block(-1, 70, 9), block(-1, 66, 9), block(0, 63, 10)));
        assertEquals(2.5, wraith.getAttribute(Attributes.STEP_HEIGHT).getValue());
        assertTrue(steve.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));

        // Screams are spaced out: none in the next 79 ticks, then the pair plays again within 2
        // more.
        run("tick 79");
        assertEquals(2, steve.received.size(), "no scream again within 80 ticks");
        run("tick 2");
        assertEquals(List.of(sound("scream"), sound("scream1")), steve.received.subList(2, 4));
        // Steve has been looking at it the whole time, yet it stays because its life counter is
        // still before its last 400 ticks.
        assertTrue(wraith.isAlive(), "looked at before its last 400 ticks");

        // With mobGriefing off, the replaced stone is no longer broken.
        run("gamerule mobGriefing false", "setblock 1 65 11 stone", "tick 1");
        assertEquals(BlockState.STONE, block(1, 65, 11));

        // 1999 plus one tick puts the counter at 2000, the start of the last 400 of its 2400-tick
        // life.
        wraith.getPersistentData().putDouble("wraithLifeTicks", 1999);
        run("tp Steve 0.5 64 0.5 180 0", "tick 1");
        assertTrue(wraith.isAlive(), "not looked at");
        steve.received.clear();
        // Once Steve faces it in that window, it vanishes, giving 175 ticks of blindness, 20 smoke
        // particles and the spotted sound.
        run("tp Steve 0.5 64 0.5 0 0", "tick 1");
        assertFalse(wraith.isAlive());
        assertEquals(175, blindness(steve));
        assertEquals(List.of(smoke(20), sound("stalker_spotted")), steve.received);

        HorrorEntity expiring = summon("maternal_wraith", "0.5 64 -10.5");
        // From 2398, one tick reaches 2399 and it lives; the next reaches 2400 and it is removed
        // even though nobody looked at it.
        expiring.getPersistentData().putDouble("wraithLifeTicks", 2398);
        run("tick 1");
        assertTrue(expiring.isAlive());
        run("tick 1");
        assertEquals(List.of(), horrors());
    }

    @Test
    void wraithOrRunnerFacingACreativePlayerIsRemovedAndAllSoundsStop() {
        run("join Steve");
        HorrorEntity wraith = summon("maternal_wraith", "0.5 64 20.5");
        // Bob, in survival, stands nearer: only the target's game mode removes this wraith.
        run("join Bob", "tp Bob 0.5 64 18.5", "gamemode Steve creative", "tick 1");
        // The target going creative removes the wraith, and each online player then receives a
        // stopsound.
        assertFalse(wraith.isAlive());
        for (String name : List.of("Steve", "Bob")) {
            List<String> lines = player(name).received;
            assertEquals("stopsound", lines.get(lines.size() - 1), name);
        }

        run("gamemode Steve survival", "gamemode Bob creative");
        player("Steve").received.clear();
        HorrorEntity runner = summon("stalker_run", "0.5 64 8.5");
        // Steve, in survival, is about 8 blocks away, nearer than creative Bob at about 10, so the
        // runner stays.
        run("tick 1");
        assertTrue(runner.isAlive(), "a survival player is nearer than the creative one");
        run("tp Bob 0.5 64 10.5", "tick 1");
        // When Bob moves within 2 blocks and becomes the nearer player, the runner is removed and
        // Steve also hears a stopsound.
        assertFalse(runner.isAlive());
        assertEquals(List.of("stopsound"), player("Steve").received);
    }

    @Test
    void stalkerLookedAtEitherBecomesAChasingRunnerOrBlindsThePlayerAndIsGone() {
        run("join Steve");
        ServerPlayer steve = player("Steve");
        boolean chased = false, blinded = false;
        // The outcome is random, so up to 200 stalkers are tried until both outcomes have been
        // seen.
        for (int tries = 0; tries < 200 && !(chased && blinded); tries++) {
            HorrorEntity stalker = summon("stalker", "0.5 64 10.5");
            steve.received.clear();
            steve.removeAllEffects();
            run("tick 1");
            // A stalker that is looked at is removed the same tick. Either no horror replaces it,
            // or a stalker_run appears at the same spot.
            assertFalse(stalker.isAlive());
            if (horrors().isEmpty()) {
                blinded = true;
                assertEquals(175, blindness(steve));
                assertEquals(List.of("stopsound", smoke(20), sound("stalker_spotted")), steve.received);
            } else {
                chased = true;
                HorrorEntity runner = (HorrorEntity) horrors().get(0);
                assertEquals("stalker_run", id(runner));
                assertAt(runner, 0.5, 64, 10.5);
                assertEquals(steve, runner.getTarget());
                assertEquals(List.of("stopsound", sound("stalker_chase")), steve.received);
                assertEquals(0, blindness(steve));
                // The runner is discarded so the next try starts with an empty horrors() list.
                runner.discard();
            }
        }
        assertTrue(chased && blinded, "both outcomes within 200 stalkers");

        // Steve looks toward +X, away from the stalker west of him.
        run("tp Steve 10.5 64 10.5 -90 0");
        HorrorEntity stalker = summon("stalker", "0.5 64 10.5");
        run("tick 1");
        // Even while unseen, it turns toward him, so its look vector points toward +X.
        assertTrue(stalker.getLookAngle().x > 0.8, "faces Steve");
        // From 1798 it is alive at 1799 and gone at 1800, giving an 1800-tick lifetime.
        stalker.getPersistentData().putInt("stalkerModLifetimeTicks", 1798);
        run("tick 1");
        assertTrue(stalker.isAlive());
        run("tick 1");
        assertFalse(stalker.isAlive());
    }

    @Test
    void stalkerRunChasesAndBreaksBlocksOnlyWhileItHasATarget() {
        run("join Steve");
        HorrorEntity runner = summon("stalker_run", "0.5 64 5.5");
        assertTrue(runner.goalSelector.getAvailableGoals().stream().anyMatch(goal -> goal instanceof MeleeAttackGoal));
        // With no target, the nearby stone stays. After setTarget, the stone goes but the bedrock
        // under it stays.
        run("setblock 1 65 6 stone", "setblock 0 64 4 bedrock", "tick 1");
        assertEquals(BlockState.STONE, block(1, 65, 6), "no target yet");
        runner.setTarget(player("Steve"));
        run("tick 1");
        assertEquals(List.of(BlockState.AIR, BlockState.BEDROCK), List.of(block(1, 65, 6), block(0, 64, 4)));
        // With mobGriefing off, the runner stops breaking blocks even with a target.
        run("gamerule mobGriefing false", "setblock 1 65 6 stone", "tick 1");
        assertEquals(BlockState.STONE, block(1, 65, 6));
    }

    @Test
    void chicaLookedAtJumpsInFrontOfThePlayerHurtsOnTheFifthTickAndVanishesAfterTen() {
        run("join Steve");
        ServerPlayer steve = player("Steve");
        HorrorEntity chica = summon("chica", "0.5 64 10.5");
        run("tick 1");
        // After Steve looks at it for one tick, it jumps to z 1.7, just in front of him.
        assertAt(chica, 0.5, 64, 1.7);
        run("tick 4");
        assertEquals(20, steve.getHealth());
        assertEquals(List.of(), steve.received);
        // On the fifth tick Steve takes 2 damage (20 to 18) and gets 60 ticks of blindness, the
        // bonecrack sound and 15 smoke particles.
        run("tick 1");
        assertEquals(18, steve.getHealth());
        assertEquals(60, blindness(steve));
        assertEquals(List.of(sound("stalker_bonecrack"), smoke(15)), steve.received);
        run("tick 4");
        assertTrue(chica.isAlive());
        // It is removed on the tenth tick after being seen.
        run("tick 1");
        assertEquals(List.of(), horrors());
    }

    @Test
    void roofWraithHangsUnderTheCeilingOverThePlayerAndVanishesWhenLookedAt() {
        run("join Steve");
        ServerPlayer steve = player("Steve");
        HorrorEntity roof = summon("maternal_wraith_roof", "5.5 64 5.5");
        // With no ceiling within range, it moves over the player's column to 68.5.
        run("tick 1");
        assertAt(roof, 0.5, 68.5, 0.5);
        // Stone at 70 becomes the ceiling, so it hangs at 70 - 0.7 = 69.3.
        run("setblock 0 70 0 stone", "tick 1");
        assertAt(roof, 0.5, 69.3, 0.5);
        // Pitch -90 looks straight up at it, which removes it with 60 ticks of blindness.
        run("tp Steve 0.5 64 0.5 0 -90", "tick 1");
        assertFalse(roof.isAlive());
        assertEquals(60, blindness(steve));
        assertEquals(List.of(sound("stalker_bonecrack"), smoke(20)), steve.received);
    }

    @Test
    void behindWraithCreepsUpFacingThePlayerAndVanishesWhenHeTurns() {
        run("join Steve");
        HorrorEntity behind = summon("maternal_wraith_behind", "0.5 64 -9.5");
        // It creeps 0.25 blocks per tick toward Steve, from -9.5 to -9.25, while facing +Z at him.
        run("tick 1");
        assertAt(behind, 0.5, 64, -9.25);
        assertTrue(behind.getLookAngle().z > 0.99, "faces Steve");
        // Yaw 180 turns Steve toward -Z and onto the wraith, which vanishes with 25 smoke
        // particles.
        run("tp Steve 0.5 64 0.5 180 0", "tick 1");
        assertFalse(behind.isAlive());
        assertEquals(List.of(sound("stalker_bonecrack"), smoke(25)), player("Steve").received);
    }

    @Test
    void watchWraithLookedAtBlindsThePlayerAndLivesAtMost1800Ticks() {
        // Steve starts facing away from where the watcher will stand.
        run("join Steve", "tp Steve 0.5 64 0.5 180 0");
        ServerPlayer steve = player("Steve");
        HorrorEntity watch = summon("maternal_wraith_watch", "0.5 64 10.5");
        run("tick 1");
        assertTrue(watch.isAlive(), "not looked at");
        run("tp Steve 0.5 64 0.5 0 0", "tick 1");
        assertFalse(watch.isAlive());
        assertEquals(60, blindness(steve));
        assertEquals(List.of(sound("stalker_bonecrack"), smoke(15)), steve.received);

        run("tp Steve 0.5 64 0.5 180 0");
        HorrorEntity expiring = summon("maternal_wraith_watch", "0.5 64 10.5");
        // The watcher's life counter is chicaModLifetimeTicks. 1798 leaves it alive at 1799 and
        // gone at 1800 even though it is unseen.
        expiring.getPersistentData().putInt("chicaModLifetimeTicks", 1798);
        run("tick 1");
        assertTrue(expiring.isAlive());
        run("tick 1");
        assertFalse(expiring.isAlive());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void animationRequestIsTakenOnceOnTheNextTickAndPlayedUntilEmpty() {
        // A client-side start is needed so the renderers and GeckoLib models exist.
        server = start(Dist.CLIENT);
        for (String name : LoadingTest.ENTITIES) {
            HorrorEntity entity = summon(name, "0.5 64 0.5");
            entity.setAnimation("x");
            // After one tick the request has moved into animationprocedure and the synced slot
            // reads "undefined" again.
            run("tick 1");
            assertEquals(List.of("x", "undefined"), List.of(entity.animationprocedure, entity.getSyncedAnimation()), name);
            // The model comes from the renderer registered for this entity type, and it is what
            // advances the controller.
            GeoModel model = ((GeoEntityRenderer) server.mods.renderers.get(entity.getType()).create(new EntityRendererProvider.Context())).getGeoModel();
            model.handleAnimations(entity, entity.getId());
            AnimationController controller = entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).getAnimationControllers().values().iterator().next();
            // The single registered controller now holds a one-step play of "x".
            assertEquals(RawAnimation.begin().thenPlay("x"), controller.getCurrentRawAnimation(), name);

            entity.setAnimation("empty");
            run("tick 1");
            model.handleAnimations(entity, entity.getId());
            // Requesting "empty" makes the predicate stop, leaving no current animation.
            assertNull(controller.getCurrentRawAnimation(), name);
        }
    }

    @Test
    void eachSpawnEggSpawnsItsOwnEntityOnTheBlockAbove() {
        run("join Steve");
        for (int i = 0; i < LoadingTest.ENTITIES.size(); i++) {
            // Each egg is used on a block at y 63. The entity appears on top at y 64,
            // block-centred at x 10*i + 0.5, z 40.5.
            run("use Steve " + MOD + LoadingTest.ENTITIES.get(i) + "_spawn_egg " + 10 * i + " 63 40");
            Entity spawned = horrors().get(i);
            assertEquals(LoadingTest.ENTITIES.get(i), id(spawned));
            assertAt(spawned, 10 * i + 0.5, 64, 40.5);
        }
    }

    @Test
    void wraithTargetsTheNearestSurvivalPlayerOnSpawnAndTheNearestPlayerWhenIdle() {
        // Dan, the nearer survival player, joins after Steve; creative Bob and spectator Carl stand nearer still.
        run("join Steve", "join Dan", "tp Dan 0.5 64 30.5", "join Bob", "gamemode Bob creative", "tp Bob 0.5 64 22.5", "join Carl", "gamemode Carl spectator", "tp Carl 0.5 64 19.5");
        // Dan is chosen even though he joined later and is 10 blocks away, because creative Bob
        // and spectator Carl are skipped despite being nearer.
        assertEquals(player("Dan"), summon("maternal_wraith", "0.5 64 20.5").getTarget());

        HorrorEntity far = summon("maternal_wraith", "0.5 64 600.5");
        assertNull(far.getTarget(), "nobody within 512 blocks");
        // Once Steve is 10 blocks away, the idle wraith takes him as its target on the next tick.
        run("tp Steve 0.5 64 590.5", "tick 1");
        assertEquals(player("Steve"), far.getTarget());
    }

    @Test
    void eachBreakerObeysItsOwnConfigSwitch() throws Exception {
        // The common config is rewritten before each fresh server start, so the new switch values
        // are read.
        Path file = gameDir.resolve("config/i_heard_it_too_remastered-common.toml");
        String defaults = Files.readString(file);
        for (boolean wraithMayBreak : new boolean[] {false, true}) {
            // Each pass turns one switch on and the other off, which shows that each breaker
            // follows only its own switch.
            Files.writeString(file, defaults.replace("canMaternalWraithBreakBlocks = true", "canMaternalWraithBreakBlocks = " + wraithMayBreak)
                    .replace("canStalkerBreakBlocks = true", "canStalkerBreakBlocks = " + !wraithMayBreak));
            server = start(Dist.DEDICATED_SERVER);
            run("join Steve");
            summon("maternal_wraith", "0.5 64 10.5");
            // The runner breaks blocks only while it has a target, so one is set here.
            summon("stalker_run", "10.5 64 10.5").setTarget(player("Steve"));
            run("setblock 1 65 11 stone", "setblock 11 65 11 stone", "tick 1");
            assertEquals(wraithMayBreak ? BlockState.AIR : BlockState.STONE, block(1, 65, 11), "wraith");
            assertEquals(wraithMayBreak ? BlockState.STONE : BlockState.AIR, block(11, 65, 11), "runner");
        }
    }

    @Test
    void chicaSparesAPlayerWhoWalkedAway() {
        run("join Steve");
        HorrorEntity chica = summon("chica", "0.5 64 10.5");
        // After being seen, chica still hunts for nine ticks after Steve moves 10.5 blocks behind
        // the origin, but the fifth-tick strike does no harm and gives no blindness.
        run("tick 1", "tp Steve 0.5 64 -10.5", "tick 9");
        assertEquals(20, player("Steve").getHealth());
        assertEquals(0, blindness(player("Steve")));
        assertTrue(chica.isAlive());
        run("tick 1");
        // It is still removed on the tenth tick.
        assertFalse(chica.isAlive());
    }

    @Test
    void roofCeilingIsSearchedFromTwoToFourteenBlocksAboveTheFeetLowestFirst() {
        run("join Steve");
        HorrorEntity roof = summon("maternal_wraith_roof", "0.5 64 0.5");
        // Stone at 79 is 15 above the feet, beyond the search, so the default height of 68.5
        // holds.
        run("setblock 0 79 0 stone", "tick 1");
        assertAt(roof, 0.5, 68.5, 0.5);
        run("setblock 0 78 0 stone", "tick 1");
        // At 78, 14 above the feet, it hangs at 78 - 0.7 = 77.3.
        assertAt(roof, 0.5, 77.3, 0.5);
        run("setblock 0 67 0 stone", "tick 1");
        // Both stones are in range; the lower one at 67 wins, giving 66.3.
        assertAt(roof, 0.5, 66.3, 0.5);
        run("setblock 0 66 0 stone", "tick 1");
        // 66, only two above the feet, is still searched, giving 65.3.
        assertAt(roof, 0.5, 65.3, 0.5);
    }

    @Test
    void behindWraithStopsWithinThreeAndAHalfIgnoresFarPlayersAndFleesOnlyInsideTheWideCone() {
        run("join Steve");
        // The near wraith starts 3 blocks from Steve, inside the stopping distance.
        HorrorEntity near = summon("maternal_wraith_behind", "0.5 64 -2.5");
        HorrorEntity far = summon("maternal_wraith_behind", "0.5 64 -60.5");
        run("tick 1");
        // Neither wraith moves: the near one is close enough, and the far one has no target.
        assertAt(near, 0.5, 64, -2.5);
        assertAt(far, 0.5, 64, -60.5);
        assertNull(far.getTarget());
        // Yaw 100 leaves the wraith about 80 degrees off his view, yaw 120 about 60.
        run("tp Steve 0.5 64 0.5 100 0", "tick 1");
        assertTrue(near.isAlive());
        run("tp Steve 0.5 64 0.5 120 0", "tick 1");
        // At yaw 120 the near wraith falls inside the cone and vanishes. The far one, with no
        // target, stays.
        assertFalse(near.isAlive());
        assertTrue(far.isAlive());
    }

    @Test
    void despawnAlsoCoversSpectatorTargetsButNotCreativePlayersBeyondAHundredBlocks() {
        // A creative player 150 blocks away does not remove the runner; at 90 blocks he does.
        run("join Steve", "gamemode Steve creative", "tp Steve 0.5 64 150.5");
        HorrorEntity runner = summon("stalker_run", "0.5 64 0.5");
        run("tick 1");
        assertTrue(runner.isAlive());
        run("tp Steve 0.5 64 90.5", "tick 1");
        assertFalse(runner.isAlive());

        run("gamemode Steve survival");
        HorrorEntity wraith = summon("maternal_wraith", "0.5 64 80.5");
        // Bob, in survival, stands nearer: only the target's game mode removes this wraith.
        run("join Bob", "tp Bob 0.5 64 81.5", "gamemode Steve spectator", "tick 1");
        // A target that switches to spectator removes the wraith as well.
        assertFalse(wraith.isAlive());
    }
}
