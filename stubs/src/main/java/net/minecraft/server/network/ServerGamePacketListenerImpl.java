// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; the action bar is kept, the rest is shown.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(Packet packet) {
        if (packet instanceof ClientboundSetActionBarTextPacket bar) player.actionBar = bar.text().getString();
        else player.receive(packet.line());
    }
}
