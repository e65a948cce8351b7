// Stand-in for Minecraft's ClientboundStopSoundPacket: stops a player's sounds (all of them when both are null).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public record ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) implements Packet {
    public String line() {
        return "stopsound";
    }
}
