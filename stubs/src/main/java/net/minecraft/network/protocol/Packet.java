// Stand-in for Minecraft's Packet: what a player's client is sent, as the line it shows.
package net.minecraft.network.protocol;

public interface Packet {
    String line();
}
