/*
 * Client renderer for chica: GeckoLib's GeoEntityRenderer draws the entity with geometry, texture
 * and animations from a ChicaModel.
 */
package net.mcreator.iheardittooremastered.client.renderer;

import net.mcreator.iheardittooremastered.entity.ChicaEntity;
import net.mcreator.iheardittooremastered.entity.model.ChicaModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChicaRenderer extends GeoEntityRenderer<ChicaEntity> {
	public ChicaRenderer(EntityRendererProvider.Context context) {
		// Each renderer gets its own model instance, which getGeoModel later returns.
		super(context, new ChicaModel());
	}
}
