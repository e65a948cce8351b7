/*
 * A wraith form that adds nothing to HorrorEntity except the synced texture name
 * "maternal_wraith".
 */
package net.mcreator.iheardittooremastered.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MaternalWraithBehindEntity extends HorrorEntity {
	public MaternalWraithBehindEntity(EntityType<MaternalWraithBehindEntity> type, Level world) {
		super(type, world, "maternal_wraith");
	}
}
