/*
 * Links StalkerRunEntity to the stalkerangre animation and geometry files, which are separate from
 * the stalkercalm files that StalkerModel uses.
 */
package net.mcreator.iheardittooremastered.entity.model;

import net.mcreator.iheardittooremastered.entity.StalkerRunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StalkerRunModel extends GeoModel<StalkerRunEntity> {
	@Override
	public ResourceLocation getAnimationResource(StalkerRunEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "animations/stalkerangre.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StalkerRunEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "geo/stalkerangre.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StalkerRunEntity entity) {
		// The per-entity texture comes from getTexture, with folder and suffix added here: foo
		// resolves to textures/entities/foo.png, so a name without a matching file leaves the
		// model untextured.
		return ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "textures/entities/" + entity.getTexture() + ".png");
	}
}
