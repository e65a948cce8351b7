// Stand-in for Minecraft's ClientboundSetActionBarTextPacket: the text above the hotbar.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetActionBarTextPacket(Component text) implements Packet {
    public String line() {
        return "actionbar: " + text.getString();
    }
}
