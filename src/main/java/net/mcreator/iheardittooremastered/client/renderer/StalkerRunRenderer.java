/*
 * Client renderer for the chasing stalker: a GeckoLib GeoEntityRenderer that draws the entity with
 * a StalkerRunModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.StalkerRunEntity;
import net.mcreator.iheardittooremastered.entity.model.StalkerRunModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class StalkerRunRenderer extends GeoEntityRenderer<StalkerRunEntity> {
	public StalkerRunRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new StalkerRunModel());
	}
}
