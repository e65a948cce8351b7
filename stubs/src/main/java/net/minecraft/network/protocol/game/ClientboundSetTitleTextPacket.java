// Stand-in for Minecraft's ClientboundSetTitleTextPacket: the big title on screen.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(Component text) implements Packet {
    public String line() {
        return "title: " + text.getString();
    }
}
