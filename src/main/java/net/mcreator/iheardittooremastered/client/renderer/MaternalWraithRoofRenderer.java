/*
 * Client renderer for the ceiling-hanging wraith form: a GeckoLib GeoEntityRenderer that draws it
 * with a MaternalWraithRoofModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.MaternalWraithRoofEntity;
import net.mcreator.iheardittooremastered.entity.model.MaternalWraithRoofModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaternalWraithRoofRenderer extends GeoEntityRenderer<MaternalWraithRoofEntity> {
	public MaternalWraithRoofRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new MaternalWraithRoofModel());
	}
}
