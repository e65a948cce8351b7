/*
 * Hands animation requests from nine of the mod's entity types to their local animation state once
 * per entity tick. After every tick it reads the value from getSyncedAnimation. When that value is
 * anything but the "undefined" marker, it calls setAnimation("undefined") and copies the name into
 * the public animationprocedure field, so each request is taken over once and then cleared. The
 * nine type checks are separate ifs rather than else-ifs, so an entity matching more than one
 * listed type goes through every matching block.
 */
package net.mcreator.iheardittooremastered.init;

import net.mcreator.iheardittooremastered.entity.ChicaEntity;
import net.mcreator.iheardittooremastered.entity.MaternalWraithBehindEntity;
import net.mcreator.iheardittooremastered.entity.MaternalWraithEntity;
import net.mcreator.iheardittooremastered.entity.MaternalWraithRoofEntity;
import net.mcreator.iheardittooremastered.entity.MaternalWraithSpottedEntity;
import net.mcreator.iheardittooremastered.entity.MaternalWraithStalkEntity;
import net.mcreator.iheardittooremastered.entity.MaternalWraithWatchEntity;
import net.mcreator.iheardittooremastered.entity.StalkerEntity;
import net.mcreator.iheardittooremastered.entity.StalkerRunEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * No bus is given, so the listener goes on the default game event bus, where entity tick events
 * are posted.
 */
@EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		// Returns early on a missing event or entity; instanceof alone would already reject a null
		// entity, but a null event would fail on the first getEntity() call.
		if (event == null || event.getEntity() == null)
			return;
		if (event.getEntity() instanceof MaternalWraithEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			// "undefined" marks that no request is pending; for example a synced "walk" becomes
			// animationprocedure = "walk", the marker is written back, and on the next tick this
			// check fails and animationprocedure keeps "walk".
			if (!animation.equals("undefined")) {
				// Writing the marker back is what stops the same name from being handed over again
				// on every later tick.
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof StalkerEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof MaternalWraithSpottedEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof MaternalWraithStalkEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof StalkerRunEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof ChicaEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof MaternalWraithRoofEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof MaternalWraithBehindEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof MaternalWraithWatchEntity animatable) {
			String animation = animatable.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animation;
			}
		}
	}
}
