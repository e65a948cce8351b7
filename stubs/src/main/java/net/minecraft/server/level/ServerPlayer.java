// Stand-in for Minecraft's ServerPlayer: a joined player, whose client is the console.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final List<String> received = new ArrayList<>();
    public final int permissionLevel;
    public GameType gameMode = GameType.SURVIVAL;
    public String actionBar = "";

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level, new GameProfile(name));
        this.permissionLevel = permissionLevel;
    }

    @Override
    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public void sendSystemMessage(Component message) {
        receive("chat: " + message.getString());
    }

    public void receive(String line) {
        // Vanilla sends packets to a client; here each line is kept in received and printed with
        // the player's name.
        received.add(line);
        ((ServerLevel) level()).getServer().out.println("[" + getGameProfile().getName() + "] " + line);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(((ServerLevel) level()).getServer(), position(), this, permissionLevel, false);
    }
}
