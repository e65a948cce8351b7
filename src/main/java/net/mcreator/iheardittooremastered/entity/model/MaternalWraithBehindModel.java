/*
 * Supplies GeckoLib resource paths for the MaternalWraithBehind entity, reusing the shared
 * maternal_wraith animation and geometry files.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.MaternalWraithBehindEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaternalWraithBehindModel extends GeoModel<MaternalWraithBehindEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaternalWraithBehindEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/maternal_wraith.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaternalWraithBehindEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/maternal_wraith.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaternalWraithBehindEntity entity) {
		// Only this path can differ between entities, because it is built from each entity's
		// getTexture value; a value of foo resolves to textures/entities/foo.png in this mod's
		// namespace.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
