// Stand-in for Minecraft's MobEffectInstance: an effect with its time left and level.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int amplifier;
    private int duration;

    /**
     * The ambient and visible flags are ignored in this stub, whereas Minecraft's instance keeps
     * them.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect.value().name() + " " + amplifier + " " + duration + "t";
    }
}
