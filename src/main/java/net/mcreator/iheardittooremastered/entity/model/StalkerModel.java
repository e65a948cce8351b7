/*
 * Links StalkerEntity to GeckoLib's stalkercalm animation and geometry files, plus a texture
 * chosen per entity.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.StalkerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StalkerModel extends GeoModel<StalkerEntity> {
	@Override
	public ResourceLocation getAnimationResource(StalkerEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/stalkercalm.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StalkerEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/stalkercalm.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StalkerEntity entity) {
		// getTexture provides only the bare name; foo resolves to textures/entities/foo.png under
		// i_heard_it_too_remastered, so the value must match a file there.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
