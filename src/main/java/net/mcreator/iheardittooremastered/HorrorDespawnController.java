package net.mcreator.iheardittooremastered;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * This runs for every living entity on every tick, so the registry lookup and string compares
 * happen far more often than these mobs exist.
 */
@EventBusSubscriber
public class HorrorDespawnController {

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;

        // Ensure we are processing server-side entities only
        if (entity == null || entity.level() == null || entity.level().isClientSide()) return;

        // Registry ID tracking to target modded horror entities
        String entityRegistryName = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();

        // Only these two exact IDs are handled; every other entity leaves the method unchanged.
        boolean isMaternalWraith = entityRegistryName.equals("i_heard_it_too_remastered:maternal_wraith");
        boolean isStalkerRun = entityRegistryName.equals("i_heard_it_too_remastered:stalker_run");

        if (isMaternalWraith || isStalkerRun) {
            if (entity instanceof Mob horrorMob) {
                ServerLevel serverLevel = (ServerLevel) horrorMob.level();
                double x = horrorMob.getX();
                double y = horrorMob.getY();
                double z = horrorMob.getZ();

                // Check 1: Does the entity have a direct, locked-in target?
                Entity currentTarget = horrorMob.getTarget();
                // A Creative or Spectator target removes the mob at once. The return keeps the
                // second check from touching a mob that has already been discarded.
                if (currentTarget instanceof Player targetPlayer) {
                    if (targetPlayer.isCreative() || targetPlayer.isSpectator()) {
                        System.out.println("[HORROR AI]: Target switched to Creative/Spectator. Despawning " + entityRegistryName);
                        // The stop-sound call runs before discard and catches its own errors, so
                        // the mob is still removed if the command fails.
                        executeStopSoundCommand(serverLevel, horrorMob.position());
                        horrorMob.discard();
                        return;
                    }
                }

                // Check 2: Look for any player within a 200-block-wide box centered on the mob
                AABB searchBounds = AABB.ofSize(new Vec3(x, y, z), 200.0, 200.0, 200.0);
                // The predicate accepts every player, including Creative and Spectator, so only
                // the closest one decides. A Survival player standing nearer than a Creative one
                // keeps the mob alive.
                List<Player> nearbyPlayers = serverLevel.getEntitiesOfClass(Player.class, searchBounds, p -> true);

                if (!nearbyPlayers.isEmpty()) {
                    // Sort the list so we can look at who is closest to the horror mob
                    nearbyPlayers.sort(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z)));
                    Player closestPlayer = nearbyPlayers.get(0);

                    // Remove the mob if the nearest player is in Creative or Spectator
                    if (closestPlayer != null && (closestPlayer.isCreative() || closestPlayer.isSpectator())) {
                        System.out.println("[HORROR AI]: Nearest player is in Creative/Spectator. Safely removing " + entityRegistryName);
                        executeStopSoundCommand(serverLevel, horrorMob.position());
                        horrorMob.discard();
                    }
                }
            }
        }
    }

    /**
     * Runs the stopsound command from the server at the given position with output suppressed.
     */
    private static void executeStopSoundCommand(ServerLevel level, Vec3 pos) {
        // "stopsound @a" silences all sounds for every player on the server, not only those near
        // pos. Level 4 lets it run whatever caused the removal, and suppressed output keeps its
        // feedback out of chat.
        try {
            // Elevates CommandSourceStack permission level for execution
            CommandSourceStack sourceStack = level.getServer().createCommandSourceStack()
                    .withPosition(pos)
                    .withPermission(4)
                    .withSuppressedOutput();

            // Stops all sounds for every player
            level.getServer().getCommands().performPrefixedCommand(
                    sourceStack,
                    "stopsound @a"
            );
        } catch (Exception cmdError) {
            cmdError.printStackTrace();
        }
    }
}
