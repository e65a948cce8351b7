// Stand-in for Minecraft's ClientboundSetTitlesAnimationPacket: title fade and stay times.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet {
    public String line() {
        return "title times: " + fadeIn + " " + stay + " " + fadeOut;
    }
}
