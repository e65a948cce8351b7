/*
 * Points GeckoLib at the maternal_wraith animation, geometry and per-entity texture files for
 * MaternalWraithEntity.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.MaternalWraithEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaternalWraithModel extends GeoModel<MaternalWraithEntity> {
	@Override
	public ResourceLocation getAnimationResource(MaternalWraithEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/maternal_wraith.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MaternalWraithEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/maternal_wraith.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MaternalWraithEntity entity) {
		// getTexture supplies the bare file name; this method adds the folder and the .png suffix,
		// turning foo into textures/entities/foo.png, so a missing file there leaves the model
		// without its texture.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
