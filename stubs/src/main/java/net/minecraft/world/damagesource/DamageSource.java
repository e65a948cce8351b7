// Stand-in for Minecraft's DamageSource: what dealt damage.
package net.minecraft.world.damagesource;

public record DamageSource(String name) {
}
