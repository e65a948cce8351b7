/*
 * Tests for the timed director, driven by ServerTestBase script lines. A global clock counts up to
 * 18000 ticks, the action bar shows the time left, and when the count is reached one random
 * variant is placed behind a player and targets them. spawnOnce forces exactly one event by
 * clearing all horrors and setting the clock one tick short.
 */
package net.mcreator.iheardittooremastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

class DirectorTest extends ServerTestBase {
    static final Set<String> VARIANTS = Set.of("stalker", "maternal_wraith_stalk", "chica", "maternal_wraith_roof", "maternal_wraith_behind", "maternal_wraith_watch");

    Entity spawnOnce() {
        // Earlier spawns are discarded first, so the size check and get(0) see only the new one.
        horrors().forEach(Entity::discard);
        // 17999 plus one tick reaches 18000, which fires exactly one spawn.
        run("/ihit_spawntimer change 17999", "tick 1");
        assertEquals(1, horrors().size());
        return horrors().get(0);
    }

    @Test
    void actionBarCountsDownToZeroForEveryOverworldPlayerButSpectators() {
        run("join Steve", "join Alex", "gamemode Alex spectator", "tick 11");
        // After 11 ticks Steve's bar reads 17990, one more than 18000 - 11. Alex, a spectator,
        // gets no bar.
        assertEquals("Something arrives in: 17990 Ticks", player("Steve").actionBar);
        assertEquals("", player("Alex").actionBar);
        run("/ihit_spawntimer change 1000000", "tick 1");
        // A clock past 18000 shows 0, not a negative count.
        assertEquals("Something arrives in: 0 Ticks", player("Steve").actionBar);
    }

    @Test
    void directorSpawnsAVariantThatTargetsThePlayerWithTheTitle() {
        run("join Steve", "/ihit_spawntimer change 17998", "tick 1");
        // 17998 plus one tick is still short, so nothing has spawned; the next tick fires.
        assertTrue(horrors().isEmpty());
        run("tick 1");
        Mob mob = (Mob) horrors().get(0);
        assertTrue(VARIANTS.contains(id(mob)), id(mob));
        assertSame(player("Steve"), mob.getTarget());
        assertTrue(player("Steve").received.containsAll(List.of("title: look around", "chat: look around")));
        run("tick 1");
        // One tick after the spawn the bar is back at 18000, which shows the clock restarted from
        // 0.
        assertEquals("Something arrives in: 18000 Ticks", player("Steve").actionBar);
    }

    @Test
    void groundFormsStandBehindOnGroundAndCeilingFormsHangUnderTheCeiling() {
        // Stone at y 74 gives a ceiling 10 blocks above feet at 64.
        run("join Steve", "setblock 0 74 0 stone");
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 120; i++) {
            Entity entity = spawnOnce();
            seen.add(id(entity));
            boolean ceiling = id(entity).equals("maternal_wraith_roof");
            // These are the same 15- and 25-block distances as in CommandsTest, behind a player at
            // the origin facing +Z, plus the half-block offset.
            double behind = id(entity).equals("maternal_wraith_watch") ? -24.5 : -14.5;
            // The roof variant hangs centred over the player at 74 - 0.85 = 73.15, while ground
            // forms stand on the surface at 64.
            assertEquals(List.of(0.5, ceiling ? 73.15 : 64.0, ceiling ? 0.5 : behind), List.of(entity.getX(), entity.getY(), entity.getZ()), id(entity));
        }
        assertEquals(VARIANTS, seen);

        // A two-block-high tunnel: the block over the head is the ceiling.
        run("setblock 0 66 0 stone");
        Entity roof;
        // Spawns repeat until the random roll gives a roof.
        do roof = spawnOnce(); while (!id(roof).equals("maternal_wraith_roof"));
        // The nearer ceiling at 66 gives 66 - 0.85 = 65.15.
        assertEquals(65.15, roof.getY());

        // High in the air: no ground within 6 blocks, so the surface; no ceiling, so feet + 7.
        run("tp Steve 0.5 100 0.5 0 0", "setblock 0 74 0 air", "setblock 0 66 0 air");
        for (int i = 0; i < 30; i++) {
            Entity entity = spawnOnce();
            // Ground forms drop 36 blocks to the surface at 64. The roof variant hangs at 107.15,
            // which is 0.15 above feet + 7.
            assertEquals(id(entity).equals("maternal_wraith_roof") ? 107.15 : 64.0, entity.getY(), id(entity));
        }

        run("Steve: /ihit_chicastalker false");
        seen.clear();
        for (int i = 0; i < 60; i++) seen.add(id(spawnOnce()));
        // The toggle also removes chica and stalker from the director's own rolls.
        assertEquals(Set.of("maternal_wraith_stalk", "maternal_wraith_roof", "maternal_wraith_behind", "maternal_wraith_watch"), seen);
    }

    @Test
    void onlyCreativePlayersUseUpTheCycleWithoutASpawn() {
        // The cycle runs out while Steve is in creative and is spent with no spawn. Back in
        // survival, one more tick still spawns nothing and the bar shows a fresh 18000.
        run("join Steve", "gamemode Steve creative", "/ihit_spawntimer change 17999", "tick 1", "gamemode Steve survival", "tick 1");
        assertTrue(horrors().isEmpty());
        assertEquals("Something arrives in: 18000 Ticks", player("Steve").actionBar);
    }

    @Test
    void directorVariantsAreDiscardedAfter1800TicksCountedWithPlayersOnline() {
        // The 100 ticks with nobody online do not count. With Steve online, 1799 ticks keep the
        // horror and the 1800th removes it.
        run("summon i_heard_it_too_remastered:maternal_wraith_stalk 0.5 64 -20.5", "tick 100", "join Steve", "tick 1799");
        assertEquals(1, horrors().size());
        run("tick 1");
        assertTrue(horrors().isEmpty());
    }
}
