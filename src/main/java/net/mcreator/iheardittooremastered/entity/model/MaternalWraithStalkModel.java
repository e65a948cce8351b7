/*
 * Resolves GeckoLib animation, geometry and texture locations for MaternalWraithStalkEntity, with
 * the first two shared by all maternal_wraith models.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.MaternalWraithStalkEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaternalWraithStalkModel extends GeoModel<MaternalWraithStalkEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaternalWraithStalkEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/maternal_wraith.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaternalWraithStalkEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/maternal_wraith.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaternalWraithStalkEntity entity) {
		// The texture is the one per-entity path: getTexture returning foo yields
		// textures/entities/foo.png, so that name must match a file in this folder.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
