/*
 * Client renderer for the behind-the-player wraith form: a GeckoLib GeoEntityRenderer that draws
 * it with a MaternalWraithBehindModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.MaternalWraithBehindEntity;
import net.mcreator.iheardittooremastered.entity.model.MaternalWraithBehindModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaternalWraithBehindRenderer extends GeoEntityRenderer<MaternalWraithBehindEntity> {
	public MaternalWraithBehindRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new MaternalWraithBehindModel());
	}
}
