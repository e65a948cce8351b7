/*
 * Gives each test a freshly started dedicated server with its own temp game folder. It resets the
 * static mod flags before each start and collects console output. It also offers lookups of
 * players and non-player entities in the overworld.
 */
package net.mcreator.iheardittooremastered;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.iheardittooremastered.command.SpawnsCommand;
import net.mcreator.iheardittooremastered.procedures.HorrorDevModeCommandProcedureProcedure;
import net.mcreator.iheardittooremastered.procedures.SpawningPLRTICKUPDProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;

/**
 * Starts the stand-in dedicated server with the mod loaded from a fresh game folder, and drives it
 * with the console's typed lines.
 */
abstract class ServerTestBase {
    /**
     * JUnit makes a new folder for each test, and every start within that test reuses it, which is
     * why config edits survive a restart.
     */
    @TempDir
    Path gameDir;
    MinecraftServer server;
    final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @BeforeEach
    void startServer() {
        // These flags are static, so they are reset here to keep values from one test out of the
        // next.
        SpawnsCommand.allowHorrorSpawns = true;
        SpawningPLRTICKUPDProcedure.isDevModeActive = false;
        HorrorDevModeCommandProcedureProcedure.isDevModeActive = false;
        server = start(Dist.DEDICATED_SERVER);
        run("/ihit_spawntimer change 0");
        // This clears startup output and the timer command's reply, so a test sees only its own
        // console lines.
        console.reset();
    }

    /**
     * The result is not stored in server; callers assign it themselves when they switch servers.
     */
    MinecraftServer start(Dist dist) {
        MinecraftServer started = new MinecraftServer(gameDir, dist);
        started.out = new PrintStream(console, true);
        return started;
    }

    void run(String... lines) {
        for (String line : lines) Main.run(server, line);
    }

    ServerPlayer player(String name) {
        // orElseThrow throws NoSuchElementException when no player has that name.
        return server.overworld().players().stream().filter(p -> p.getGameProfile().getName().equals(name)).findFirst().orElseThrow();
    }

    List<Entity> horrors() {
        // Every non-player entity counts, whatever its type.
        return server.overworld().getAllEntities().stream().filter(e -> !(e instanceof Player)).toList();
    }

    static String id(Entity entity) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath();
    }
}
