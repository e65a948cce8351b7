/*
 * Client renderer for the plain maternal wraith: a GeckoLib GeoEntityRenderer that draws it with a
 * MaternalWraithModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.MaternalWraithEntity;
import net.mcreator.iheardittooremastered.entity.model.MaternalWraithModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaternalWraithRenderer extends GeoEntityRenderer<MaternalWraithEntity> {
	public MaternalWraithRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new MaternalWraithModel());
	}
}
