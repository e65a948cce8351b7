/*
 * Client renderer for the stalking wraith form: a GeckoLib GeoEntityRenderer that draws it with a
 * MaternalWraithStalkModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.MaternalWraithStalkEntity;
import net.mcreator.iheardittooremastered.entity.model.MaternalWraithStalkModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaternalWraithStalkRenderer extends GeoEntityRenderer<MaternalWraithStalkEntity> {
	public MaternalWraithStalkRenderer(EntityRendererProvider.Context context) {
		// The model passed here is the one that getGeoModel returns and that drives animations.
		super(context, new MaternalWraithStalkModel());
	}
}
