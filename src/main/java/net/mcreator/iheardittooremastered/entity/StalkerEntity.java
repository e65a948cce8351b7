/*
 * A calm stalker with the texture "stalkercalm" and no goals of its own. On every base tick it
 * calls StalkerOnEntityTickUpdateProcedure, which the tests show turning it into a chasing
 * stalker_run or blinding the player when it is looked at.
 */
package net.mcreator.iheardittooremastered.entity;

import net.mcreator.iheardittooremastered.procedures.StalkerOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class StalkerEntity extends HorrorEntity {
	public StalkerEntity(EntityType<StalkerEntity> type, Level world) {
		super(type, world, "stalkercalm");
	}

	@Override
	public void baseTick() {
		super.baseTick();
		StalkerOnEntityTickUpdateProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}
}
