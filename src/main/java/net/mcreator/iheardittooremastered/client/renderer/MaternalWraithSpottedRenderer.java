/*
 * Client renderer for the spotted wraith form: a GeckoLib GeoEntityRenderer that draws the entity
 * with a MaternalWraithSpottedModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.MaternalWraithSpottedEntity;
import net.mcreator.iheardittooremastered.entity.model.MaternalWraithSpottedModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaternalWraithSpottedRenderer extends GeoEntityRenderer<MaternalWraithSpottedEntity> {
	public MaternalWraithSpottedRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new MaternalWraithSpottedModel());
	}
}
