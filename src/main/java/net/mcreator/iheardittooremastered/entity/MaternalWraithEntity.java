/*
 * The hunting maternal wraith: it melee-attacks its target and, on every base tick, passes its
 * level, position and itself to MaternalWraithOnEntityTickUpdateProcedure. The tests show that
 * this procedure screams, heals, breaks blocks and removes the wraith.
 */
package net.mcreator.iheardittooremastered.entity;

import net.mcreator.iheardittooremastered.procedures.MaternalWraithOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

public class MaternalWraithEntity extends HorrorEntity {
	public MaternalWraithEntity(EntityType<MaternalWraithEntity> type, Level world) {
		super(type, world, "maternal_wraith");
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
		// baseTick runs on both client and server, so this procedure is called on both sides.
		MaternalWraithOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
