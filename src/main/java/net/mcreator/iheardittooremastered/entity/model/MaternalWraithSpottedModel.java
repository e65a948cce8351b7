/*
 * Gives GeckoLib the resource paths for MaternalWraithSpottedEntity, using the same
 * maternal_wraith animation and geometry files as the other wraith models.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.MaternalWraithSpottedEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaternalWraithSpottedModel extends GeoModel<MaternalWraithSpottedEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaternalWraithSpottedEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/maternal_wraith.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaternalWraithSpottedEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/maternal_wraith.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaternalWraithSpottedEntity entity) {
		// Appends the entity's getTexture value to textures/entities/ and adds .png, so foo
		// becomes textures/entities/foo.png; changing the shared files above affects every wraith
		// model that uses them.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
