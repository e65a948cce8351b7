/*
 * JUnit tests for the mod's chat commands, run against ServerTestBase's scripted server. Each
 * script line either plays an action ("join Steve 2", where the number sets the op level, "tick
 * 20", "tp …") or runs a command: "Bob: /cmd" runs it as that player and a bare "/cmd" runs it
 * from the console. Afterwards the tests compare what each player received, the action bar text,
 * console feedback and the horrors() list. Static flags such as SpawnsCommand.allowHorrorSpawns
 * and the dev-mode flag are read directly, so each test depends on the base class resetting them.
 */
package net.mcreator.iheardittooremastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.mcreator.iheardittooremastered.command.SpawnsCommand;
import net.mcreator.iheardittooremastered.procedures.HorrorDevModeCommandProcedureProcedure;
import net.mcreator.iheardittooremastered.util.ItemCompat;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;

class CommandsTest extends ServerTestBase {
    /**
     * These are the six ids that random rolls can produce. The plain maternal_wraith,
     * maternal_wraith_spotted and stalker_run are never among them.
     */
    static final List<String> VARIANTS = List.of("stalker", "maternal_wraith_stalk", "chica", "maternal_wraith_roof", "maternal_wraith_behind", "maternal_wraith_watch");
    /**
     * These are the lines a player gets when a horror is placed for them: title timing (10 ticks
     * fade in, 70 stay, 20 fade out), the title, then the same text in chat.
     */
    static final List<String> LOOK_AROUND = List.of("title times: 10 70 20", "title: look around", "chat: look around");

    List<String> consoleLines() {
        // The console output is a single text buffer. Only lines tagged "[console] " count as
        // command feedback, and everything else is dropped.
        return console.toString().lines().filter(line -> line.startsWith("[console] ")).toList();
    }

    static List<String> devLines(ServerPlayer player) {
        // The "[DEV " prefix separates dev-mode lines from titles, sounds and other chat the
        // player got.
        return player.received.stream().filter(line -> line.startsWith("chat: [DEV ")).toList();
    }

    static String devClock(int progress, boolean enabled) {
        // The full cycle is 18000 ticks, and the flag mirrors the chica/stalker toggle. For
        // example, devClock(20, true) is the line expected after 20 ticks with spawns on.
        return "chat: [DEV SYSTEM]: Core Clock ticking... Progress: " + progress + " / 18000 | Chica/Stalker Enabled: " + enabled;
    }

    // Behind the target (yaw 0 faces +Z), 15 blocks or 25 for the watcher, chica and roof 5 up, shifted half a block on X and Z.
    static void assertBehind(Entity horror, ServerPlayer target) {
        String name = id(horror);
        double distance = name.equals("maternal_wraith_watch") ? 25 : 15;
        double yaw = Math.toRadians(target.getYRot());
        // Worked example: at yaw 0, sin is 0 and cos is 1. A 15-block variant behind a player at
        // (0, 64, 0) therefore sits at x 0.5, z -14.5, the values DirectorTest checks.
        assertEquals(target.getX() + Math.sin(yaw) * distance + 0.5, horror.getX(), 1e-6, name);
        assertEquals(target.getY() + (name.equals("chica") || name.equals("maternal_wraith_roof") ? 5 : 0), horror.getY(), 1e-6, name);
        assertEquals(target.getZ() - Math.cos(yaw) * distance + 0.5, horror.getZ(), 1e-6, name);
        // Every placement also sets the horror's target to that same player.
        assertSame(target, ((Mob) horror).getTarget(), name);
    }

    // The bar may run before or after the director counts this tick.
    static void assertBar(int remainingBeforeTick, ServerPlayer player) {
        // Example: after "change 5000" and one tick, the bar may read 13000 or 12999.
        assertTrue(player.actionBar.equals("Something arrives in: " + remainingBeforeTick + " Ticks")
                || player.actionBar.equals("Something arrives in: " + (remainingBeforeTick - 1) + " Ticks"), player.actionBar);
    }

    Entity newest() {
        List<Entity> all = horrors();
        // The last entry is taken as the latest spawn, so this helper relies on horrors() keeping
        // spawn order.
        return all.get(all.size() - 1);
    }

    Set<String> rolled(int times, String... lines) {
        int before = horrors().size();
        for (int i = 0; i < times; i++) run(lines);
        // Horrors that existed before the call are skipped, so only this call's spawns count.
        // Collecting ids into a set folds repeats. rolled(60, a, b) runs 120 commands and returns
        // at most six ids.
        return horrors().stream().skip(before).map(ServerTestBase::id).collect(Collectors.toSet());
    }

    @Test
    void devModeFromAnyoneStreamsTheClockAndTheDirectorAlert() {
        // Bob has op level 0 and is in creative, yet his /ihit_devmode works and the clock line
        // reaches every player. One 20-tick run yields one clock line reading 20.
        run("join Steve", "join Bob 0", "gamemode Bob creative", "Bob: /ihit_devmode true", "tick 20");
        ServerPlayer steve = player("Steve"), bob = player("Bob");
        assertEquals(List.of("chat: === DEV MODE ON ===", "chat: Live background clock logs are now active in chat.", devClock(20, true)), bob.received);
        assertEquals(List.of(devClock(20, true)), steve.received);

        run("/ihit_spawntimer change 17999", "tick 1");
        assertEquals(devClock(18000, true), devLines(bob).get(1));
        assertTrue(devLines(bob).get(2).startsWith("chat: [DEV ALERT]: Event triggered! Target: Steve | Rolled Entity: "), devLines(bob).get(2));
        assertEquals(devLines(bob).subList(1, 3), devLines(steve).subList(1, 3));

        // Removing the spawned horror and clearing Bob's chat isolate the checks that follow.
        horrors().forEach(Entity::discard);
        bob.received.clear();
        // With dev mode off, the 20 ticks produce no clock line; only the two mute messages
        // arrive.
        run("Bob: /ihit_devmode false", "tick 20");
        assertEquals(List.of("chat: === DEV MODE OFF ===", "chat: Developer tracking logs have been muted."), bob.received);

        console.reset();
        // Steve turns spawns off, then the console turns dev mode back on without any console
        // feedback. The clock restarted at 0 after firing and counted 20 ticks while muted plus 20
        // more, so it reads 40, with the flag now false.
        run("Steve: /ihit_chicastalker false", "/ihit_devmode true", "tick 20");
        assertEquals(List.of(), consoleLines());
        assertEquals(List.of(devClock(40, false)), devLines(bob));
    }

    @Test
    void horrorDevModeNeedsOpTwoAndTurnsOnTheSameLines() {
        // Dan, at op level 1, cannot see /horror at all, and Carol, at level 2, gets no clock
        // because dev mode is still off.
        run("join Carol 2", "join Dan 1", "Dan: /horror devmode true", "tick 20");
        ServerPlayer carol = player("Carol"), dan = player("Dan");
        assertEquals(List.of("chat: Unknown command: horror"), dan.received);
        assertEquals(List.of(), carol.received);

        run("Carol: /horror devmode true", "tick 20");
        // /horror devmode sets the same flag and stream as /ihit_devmode. The clock reads 40 after
        // the two 20-tick runs.
        assertEquals(List.of("chat: [HORROR DEVMODE]: Active! Extra debug data streaming initialized.", devClock(40, true)), carol.received);
        assertTrue(HorrorDevModeCommandProcedureProcedure.isDevModeActive);

        carol.received.clear();
        run("Carol: /horror devmode false", "tick 20");
        assertEquals(List.of("chat: [HORROR DEVMODE]: Deactivated! Debug logging streams closed."), carol.received);

        carol.received.clear();
        // The console may run it as well and gets no feedback. Carol's clock reads 80 after four
        // 20-tick runs, because it counted even while dev mode was off.
        run("/horror devmode true", "tick 20");
        assertEquals(List.of(devClock(80, true)), carol.received);
        assertEquals(List.of(), consoleLines());
    }

    @Test
    void chicaStalkerToggleIsShownToAnyoneAndSetOnlyByPlayers() {
        // Op level 0 is enough both to query and to set the toggle.
        run("join Bob 0", "Bob: /ihit_chicastalker status", "Bob: /ihit_chicastalker false");
        ServerPlayer bob = player("Bob");
        assertFalse(SpawnsCommand.allowHorrorSpawns);
        run("/ihit_chicastalker true", "/ihit_chicastalker status");
        // The console's "true" changes nothing and prints nothing, so the flag stays off until a
        // player sets it.
        assertFalse(SpawnsCommand.allowHorrorSpawns);
        assertEquals(List.of(), consoleLines());
        run("Bob: /ihit_chicastalker status", "Bob: /ihit_chicastalker true");
        assertTrue(SpawnsCommand.allowHorrorSpawns);
        // The first status reads ON, the default; the second reads OFF, which proves the console's
        // "true" was ignored.
        assertEquals(List.of("chat: === SPAWN STATUS ===", "chat: Current Spawning State: ON",
                "chat: === SPAWNS DEACTIVATED ===", "chat: Chica and Stalker spawning has been disabled.",
                "chat: === SPAWN STATUS ===", "chat: Current Spawning State: OFF",
                "chat: === SPAWNS ACTIVATED ===", "chat: Chica and Stalker spawning is now enabled."), bob.received);
    }

    @Test
    void spawnTimerChangeSetsTheClockWithinItsRange() {
        // The bar shows 18000 minus the clock value, so 5000 gives 13000 (or 12999, depending on
        // tick order).
        run("join Steve", "Steve: /ihit_spawntimer change 5000", "tick 1");
        ServerPlayer steve = player("Steve");
        assertEquals(List.of("chat: §a[Timer System]: Global clock progress changed to: 5000 / 18000 Ticks."), steve.received);
        assertBar(13000, steve);

        // Setting 17990 leaves 10 on the bar. 1000001 and -1 are rejected by the argument's bounds
        // of 0 to 1000000 and leave the clock unchanged.
        run("/ihit_spawntimer change 17990", "Steve: /ihit_spawntimer change 1000001", "Steve: /ihit_spawntimer change -1", "tick 1");
        assertBar(10, steve);
        // Indices 1 and 2 skip the first confirmation, which Steve got earlier.
        assertEquals(List.of("chat: Integer must not be more than 1000000, found 1000001", "chat: Integer must not be less than 0, found -1"), steve.received.subList(1, 3));

        // 1000000 is within bounds and accepted even though it exceeds 18000; DirectorTest shows
        // the bar then reads 0.
        run("/ihit_spawntimer change 1000000");
        assertEquals(List.of("[console] §a[Timer System]: Global clock progress changed to: 17990 / 18000 Ticks.",
                "[console] §a[Timer System]: Global clock progress changed to: 1000000 / 18000 Ticks."), consoleLines());
    }

    @Test
    void spawnerTriggerSpawnsARandomVariantBehindThePlayer() {
        // A player's trigger places the horror behind that player, and the success line comes
        // before the three look-around lines.
        run("join Steve", "Steve: /ihit_spawner trigger");
        ServerPlayer steve = player("Steve");
        assertEquals(1, horrors().size());
        assertTrue(VARIANTS.contains(id(newest())), id(newest()));
        assertBehind(newest(), steve);
        assertEquals("chat: §a[Spawner Manual Override]: Event fired! Spawned successfully.", steve.received.get(0));
        assertEquals(LOOK_AROUND, steve.received.subList(1, 4));

        // The console takes a survival or adventure player within 1000 blocks of it.
        run("gamemode Steve creative", "join Ada", "gamemode Ada adventure", "tp Ada 1100 64 0 90 0", "/ihit_spawner trigger");
        // Neither player qualifies: Steve is in creative, and Ada is beyond the distance limit. So
        // the console gets the error and no horror is added.
        assertEquals(List.of("[console] §c[Spawner Error]: No valid players found."), consoleLines());
        assertEquals(1, horrors().size());

        // At 900 blocks Ada qualifies. Yaw 90 faces -X, so the horror lands on her +X side, for
        // example x 915.5 for a 15-block variant.
        run("tp Ada 900 64 0 90 0", "/ihit_spawner trigger");
        assertEquals("[console] §a[Spawner Manual Override]: Event fired! Spawned successfully.", consoleLines().get(1));
        assertBehind(newest(), player("Ada"));
        // Only Ada gets the look-around lines, while the success message goes to the console.
        assertEquals(LOOK_AROUND, player("Ada").received);
    }

    @Test
    void triggerEntitySpawnsEachNamedVariantAtItsPlace() {
        // Yaw -90 faces +X, so sin is -1 and cos is 0. A 15-block variant lands at x 10 - 15 + 0.5
        // = -4.5 and z -3 + 0.5 = -2.5.
        run("join Steve", "tp Steve 10 64 -3 -90 0");
        for (String name : VARIANTS) {
            run("Steve: /ihit_triggerentity " + name);
            assertEquals(name, id(newest()));
            assertBehind(newest(), player("Steve"));
        }
        // The console can name a variant too, and it is placed behind Steve, the only player.
        run("/ihit_triggerentity maternal_wraith_roof");
        assertEquals("maternal_wraith_roof", id(newest()));
        assertBehind(newest(), player("Steve"));
        // Six named spawns plus the console's make seven.
        assertEquals(7, horrors().size());
    }

    @Test
    void randomRollsFollowTheChicaStalkerToggleWhileNamedVariantsIgnoreIt() {
        // A fixed seed makes the random rolls repeatable.
        server.overworld().random = RandomSource.create(7);
        run("join Steve");
        // With spawns on, player and console rolls together reach all six variants.
        assertEquals(Set.copyOf(VARIANTS), rolled(60, "Steve: /ihit_spawner trigger", "/ihit_triggerentity random"));

        run("Steve: /ihit_chicastalker false");
        // With the toggle off, random rolls from both player and console leave out chica and
        // stalker.
        assertEquals(Set.of("maternal_wraith_stalk", "maternal_wraith_roof", "maternal_wraith_behind", "maternal_wraith_watch"),
                rolled(60, "Steve: /ihit_spawner trigger", "/ihit_triggerentity random"));
        // Naming a variant bypasses the toggle, so one call of each still yields both.
        assertEquals(Set.of("stalker", "chica"), rolled(1, "Steve: /ihit_triggerentity stalker", "/ihit_triggerentity chica"));
    }

    @Test
    void storyPhoneGivesTheBookAndPhoneAndDestroyEmptiesTheirSlots() {
        // Destroy on an empty inventory reports that nothing was found.
        run("join Steve", "Steve: /ihit_story_phone destroy");
        ServerPlayer steve = player("Steve");
        Inventory inventory = steve.getInventory();
        assertEquals(List.of("chat: §7[Story/Phone System]: No matching horror items found to clear."), steve.received);

        run("Steve: /ihit_story_phone get");
        assertEquals("chat: §a[Story/Phone System]: Story book and Phone generated cleanly into inventory.", steve.received.get(1));
        // In an empty inventory, the book goes to slot 0 and the phone to slot 1.
        ItemStack book = inventory.getItem(0), phone = inventory.getItem(1);
        WrittenBookContent content = book.get(DataComponents.WRITTEN_BOOK_CONTENT);
        assertEquals(Items.WRITTEN_BOOK, book.getItem());
        assertEquals("The Maternal Wraith", ItemCompat.bookTitle(book));
        assertEquals("Unknown Survivor", content.author());
        assertEquals(4, content.pages().size());
        assertEquals(Items.NETHER_BRICK, phone.getItem());
        assertEquals("Phone", phone.getHoverName().getString());
        // The phone is ordinary nether brick, marked by its name and a custom flag read through
        // ItemCompat.
        assertTrue(ItemCompat.getFlag(phone, "is_horror_phone"));

        // Any nether brick named "Phone" goes, in every slot; a plain one stays.
        ItemStack renamed = new ItemStack(Items.NETHER_BRICK), plain = new ItemStack(Items.NETHER_BRICK);
        renamed.set(DataComponents.CUSTOM_NAME, Component.literal("Phone"));
        // In the vanilla Inventory layout slot 39 is armour and 40 is the offhand, so destroy must
        // scan beyond the main slots.
        inventory.setItem(39, renamed);
        inventory.setItem(40, plain);
        run("Steve: /ihit_story_phone destroy");
        assertEquals("chat: §e[Story/Phone System]: All customized story books and phone items cleared from inventory.", steve.received.get(2));
        for (int slot : new int[] {0, 1, 39}) assertTrue(inventory.getItem(slot).isEmpty(), "slot " + slot);
        // assertSame proves the plain brick is the very stack put there, untouched.
        assertSame(plain, inventory.getItem(40));

        run("/ihit_story_phone get", "/ihit_story_phone destroy");
        // Both subcommands refuse the console with the same message.
        assertEquals(List.of("[console] §cThis command can only be executed by an in-game player.", "[console] §cThis command can only be executed by an in-game player."),
                consoleLines());
    }

    @Test
    void makarovGetFlagsTheGunAndDestroyRemovesOnlyFlaggedDye() {
        run("join Steve");
        ServerPlayer steve = player("Steve");
        Inventory inventory = steve.getInventory();
        ItemStack plainDye = new ItemStack(Items.BLACK_DYE);
        // The plain dye takes slot 0, which pushes the gun into slot 1.
        inventory.add(plainDye);

        run("Steve: /ihit_makarov get");
        ItemStack gun = inventory.getItem(1);
        assertEquals(Items.BLACK_DYE, gun.getItem());
        // The custom name carries the formatting codes §8§l. The flag is what tells this black dye
        // apart from plain dye.
        assertEquals("§8§lMakarov", gun.get(DataComponents.CUSTOM_NAME).getString());
        assertTrue(ItemCompat.getFlag(gun, "is_makarov_pistol"));
        // get also sets a flag in the player's persistent data, which destroy clears.
        assertTrue(steve.getPersistentData().getBoolean("has_received_makarov_ever"));

        run("Steve: /ihit_makarov destroy");
        assertTrue(inventory.getItem(1).isEmpty());
        // Destroy matches by flag, so the unflagged dye of the same item stays as the same stack.
        assertSame(plainDye, inventory.getItem(0));
        assertFalse(steve.getPersistentData().getBoolean("has_received_makarov_ever"));
        assertEquals(List.of("chat: §a[Makarov System]: Gun forced directly into inventory.",
                "chat: §e[Makarov System]: All guns purged. Permanent tracking variable reset to False."), steve.received);

        run("/ihit_makarov get");
        // The console's refusal here is worded differently from the story phone's.
        assertEquals(List.of("[console] §cThis command can only be executed by a player."), consoleLines());
    }

    @Test
    void opFourCommandsRefuseAnOpThreePlayer() {
        // Op level 3 is not enough for any of these five commands, so each is unknown to Alice and
        // none takes effect.
        run("join Alice 3", "Alice: /ihit_spawntimer change 17000", "Alice: /ihit_spawner trigger", "Alice: /ihit_triggerentity chica",
                "Alice: /ihit_story_phone get", "Alice: /ihit_makarov get", "tick 1");
        ServerPlayer alice = player("Alice");
        assertEquals(List.of("chat: Unknown command: ihit_spawntimer", "chat: Unknown command: ihit_spawner", "chat: Unknown command: ihit_triggerentity",
                "chat: Unknown command: ihit_story_phone", "chat: Unknown command: ihit_makarov"), alice.received);
        // The clock was never changed, so after one tick the bar reads 18000 or 17999.
        assertBar(18000, alice);
        assertEquals(List.of(), horrors());
        assertTrue(alice.getInventory().getItem(0).isEmpty());
        assertFalse(alice.getPersistentData().getBoolean("has_received_makarov_ever"));
    }
}
