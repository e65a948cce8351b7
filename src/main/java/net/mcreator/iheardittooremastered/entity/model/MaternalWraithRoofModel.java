/*
 * Maps MaternalWraithRoofEntity to GeckoLib resources, sharing the maternal_wraith geometry and
 * animation files with the other wraith models.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.MaternalWraithRoofEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaternalWraithRoofModel extends GeoModel<MaternalWraithRoofEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaternalWraithRoofEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/maternal_wraith.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaternalWraithRoofEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/maternal_wraith.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaternalWraithRoofEntity entity) {
		// Because geometry and animation are shared, the texture name from getTexture is the only
		// per-entity choice; foo resolves to textures/entities/foo.png under
		// i_heard_it_too_remastered.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
