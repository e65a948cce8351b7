/*
 * Tells GeckoLib where to find the Chica entity's animation, geometry and texture files, all under
 * the i_heard_it_too_remastered namespace.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.ChicaEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChicaModel extends GeoModel<ChicaEntity> {
	@Override
	public ResourceLocation getAnimationResource(ChicaEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/chica.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ChicaEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/chica.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ChicaEntity entity) {
		// The texture is chosen per entity from getTexture, so a value of foo loads
		// textures/entities/foo.png; the returned name must not include the .png suffix, since it
		// is appended here.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
