/*
 * Client renderer for the watching wraith form: a GeckoLib GeoEntityRenderer that draws it with a
 * MaternalWraithWatchModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.MaternalWraithWatchEntity;
import net.mcreator.iheardittooremastered.entity.model.MaternalWraithWatchModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaternalWraithWatchRenderer extends GeoEntityRenderer<MaternalWraithWatchEntity> {
	public MaternalWraithWatchRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new MaternalWraithWatchModel());
	}
}
