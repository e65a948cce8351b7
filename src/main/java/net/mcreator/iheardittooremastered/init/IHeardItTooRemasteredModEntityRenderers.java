/*
 * Ties each of the nine entity types to the renderer that draws it on the client. When the
 * renderer registration event fires, every holder from the entity init class is resolved and
 * paired with a constructor reference. The game later calls that constructor with its renderer
 * context to build the actual renderer.
 */
package net.mcreator.iheardittooremastered.init;

import net.mcreator.iheardittooremastered.client.renderer.ChicaRenderer;
import net.mcreator.iheardittooremastered.client.renderer.MaternalWraithBehindRenderer;
import net.mcreator.iheardittooremastered.client.renderer.MaternalWraithRenderer;
import net.mcreator.iheardittooremastered.client.renderer.MaternalWraithRoofRenderer;
import net.mcreator.iheardittooremastered.client.renderer.MaternalWraithSpottedRenderer;
import net.mcreator.iheardittooremastered.client.renderer.MaternalWraithStalkRenderer;
import net.mcreator.iheardittooremastered.client.renderer.MaternalWraithWatchRenderer;
import net.mcreator.iheardittooremastered.client.renderer.StalkerRenderer;
import net.mcreator.iheardittooremastered.client.renderer.StalkerRunRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * value = Dist.CLIENT keeps this class from being loaded on a dedicated server, where the renderer
 * classes it references are not available.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class IHeardItTooRemasteredModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() is safe here because the entity registry is already filled by the time renderers
		// are registered; a type added to the entity init class also needs a line here to be
		// drawn.
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH.get(), MaternalWraithRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.STALKER.get(), StalkerRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_SPOTTED.get(), MaternalWraithSpottedRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.get(), MaternalWraithStalkRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.STALKER_RUN.get(), StalkerRunRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.CHICA.get(), ChicaRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.get(), MaternalWraithRoofRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND.get(), MaternalWraithBehindRenderer::new);
		event.registerEntityRenderer(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH.get(), MaternalWraithWatchRenderer::new);
	}
}
