// Stand-in for Minecraft's Goal: one thing a mob's AI may do.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
