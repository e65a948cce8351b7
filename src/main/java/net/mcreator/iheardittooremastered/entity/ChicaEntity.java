/*
 * A horror entity that adds nothing to HorrorEntity except its synced texture name, "chica".
 */
package net.mcreator.iheardittooremastered.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChicaEntity extends HorrorEntity {
	public ChicaEntity(EntityType<ChicaEntity> type, Level world) {
		super(type, world, "chica");
	}
}
