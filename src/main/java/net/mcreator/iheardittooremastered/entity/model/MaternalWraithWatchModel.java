/*
 * Provides GeckoLib resource paths for MaternalWraithWatchEntity, reusing the maternal_wraith
 * animation and geometry files.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.MaternalWraithWatchEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaternalWraithWatchModel extends GeoModel<MaternalWraithWatchEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaternalWraithWatchEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/maternal_wraith.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaternalWraithWatchEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/maternal_wraith.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaternalWraithWatchEntity entity) {
		// Builds the texture path from the entity's getTexture value, e.g. foo gives
		// textures/entities/foo.png; it is looked up on each call, so the result follows whatever
		// that method currently returns.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
