// Stand-in for Minecraft's DamageSources: the damage sources the mod uses.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource generic() {
        return new DamageSource("generic");
    }
}
