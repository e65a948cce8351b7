// Stand-in for Minecraft's dedicated server: loads the mods, holds the overworld and runs ticks and commands.
package net.minecraft.server;

import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    public PrintStream out = System.out;
    public final ModLoader mods;
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();

    public MinecraftServer(Path gameDir, Dist dist) {
        mods = new ModLoader(dist, gameDir);
        gameBus().post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public IEventBus gameBus() {
        return mods.gameBus;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        // Any dimension other than the overworld gives null here; vanilla also loads the nether
        // and the end.
        return dimension == Level.OVERWORLD ? overworld : null;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, new Vec3(0, 64, 0), null, 4, false);
    }

    public ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(overworld, name, permissionLevel);
        player.moveTo(0.5, 64, 0.5, 0, 0);
        overworld.addFreshEntity(player);
        return player;
    }

    /**
     * Only the Post event is posted; NeoForge also posts ServerTickEvent.Pre first.
     */
    public void tick() {
        overworld.tick();
        gameBus().post(new ServerTickEvent.Post(this));
    }
}
