/*
 * A chasing stalker with the texture "stalkerangre". It melee-attacks its target and, while it has
 * one, breaks blocks around itself using the maternal wraith procedure's breakBlocksAround helper.
 */
package net.mcreator.iheardittooremastered.entity;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.mcreator.iheardittooremastered.procedures.MaternalWraithOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class StalkerRunEntity extends HorrorEntity {
	public StalkerRunEntity(EntityType<StalkerRunEntity> type, Level world) {
		super(type, world, "stalkerangre");
	}

	@Override
	protected void registerGoals() {
		// The goal has priority 1 and moves at 1.2 times base speed. false means it stops
		// following a target it can no longer see.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// All four conditions must hold: this entity's own config switch (separate from the
		// wraith's, as the config test shows), mobGriefing on, server side, and a current target.
		// The side check keeps the client from breaking blocks locally. A runner with no target
		// breaks nothing.
		if (HorrorModConfigConfiguration.CAN_STALKER_BREAK_BLOCKS.get() && this.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING) && !this.level().isClientSide() && this.getTarget() != null)
			MaternalWraithOnEntityTickUpdateProcedure.breakBlocksAround(this.level(), this);
	}
}
