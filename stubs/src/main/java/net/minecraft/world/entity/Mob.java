// Stand-in for Minecraft's Mob: a target, goals and a look control; its goals are held, not simulated.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    /**
     * The turn limits are ignored here, so the mob faces the entity's eyes at once, unlike
     * Minecraft's capped turn.
     */
    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        lookAt(EntityAnchorArgument.Anchor.EYES, entity.getEyePosition(1.0F));
    }

    public Object finalizeSpawn(ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType, Object spawnGroupData) {
        return spawnGroupData;
    }
}
