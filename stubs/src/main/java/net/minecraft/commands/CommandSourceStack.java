// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, at which op level.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Vec3 position;
    private final Entity entity;
    private final int permission;
    private final boolean silent;

    public CommandSourceStack(MinecraftServer server, Vec3 position, Entity entity, int permission, boolean silent) {
        this.server = server;
        this.position = position;
        this.entity = entity;
        this.permission = permission;
        this.silent = silent;
    }

    public boolean hasPermission(int level) {
        return permission >= level;
    }

    public Entity getEntity() {
        return entity;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public ServerLevel getLevel() {
        // Always the overworld here, unlike vanilla, where the source carries its own level.
        return server.overworld();
    }

    public Vec3 getPosition() {
        return position;
    }

    public CommandSourceStack withPosition(Vec3 position) {
        return new CommandSourceStack(server, position, entity, permission, silent);
    }

    public CommandSourceStack withPermission(int permission) {
        return new CommandSourceStack(server, position, entity, permission, silent);
    }

    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(server, position, entity, permission, true);
    }

    /**
     * allowLogging is ignored here; vanilla also broadcasts a logged success to other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        tell(message.get());
    }

    public void sendFailure(Component message) {
        tell(message);
    }

    private void tell(Component message) {
        if (silent) return;
        if (entity instanceof ServerPlayer player) player.sendSystemMessage(message);
        else server.out.println("[console] " + message.getString());
    }
}
