/*
 * Declares the mod's nine entity types and wires them into game startup. Each public holder is
 * registered through one DeferredRegister under the "i_heard_it_too_remastered" namespace. The
 * builder passed in is only turned into an EntityType when the registry is filled, and the
 * holder's get() is valid only after that. Two mod-bus listeners then use the resolved types:
 * common setup runs each entity class's static init on the main thread, and attribute creation
 * attaches each type's attribute set. The renderer, item and creative tab init classes all read
 * these holders.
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IHeardItTooRemasteredModEntities {
	/**
	 * Must stay above the holders: static fields initialise in source order and register() reads
	 * REGISTRY, so moving it below them would make the first holder's initialiser hit a null
	 * field.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "i_heard_it_too_remastered");
	/**
	 * Settings shared by most wraith variants: tracking range is counted in chunks (24 here), the
	 * server sends position and velocity updates every 3 ticks, fireImmune stops fire damage, and
	 * sized gives a hitbox 0.7 blocks wide and 6 blocks tall.
	 */
	public static final DeferredHolder<EntityType<?>,
			EntityType<MaternalWraithEntity>> MATERNAL_WRAITH = register("maternal_wraith",
					EntityType.Builder.<MaternalWraithEntity>of(MaternalWraithEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(24).setUpdateInterval(3).fireImmune().sized(0.7f, 6.0f));
	/**
	 * A tracking range of 1 chunk means clients only learn about this entity when it is very
	 * close; its hitbox is 6 blocks wide and 6 tall.
	 */
	public static final DeferredHolder<EntityType<?>,
			EntityType<StalkerEntity>> STALKER = register("stalker",
					EntityType.Builder.<StalkerEntity>of(StalkerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1).setUpdateInterval(3).fireImmune().sized(6f, 6f));
	public static final DeferredHolder<EntityType<?>,
			EntityType<MaternalWraithSpottedEntity>> MATERNAL_WRAITH_SPOTTED = register("maternal_wraith_spotted",
					EntityType.Builder.<MaternalWraithSpottedEntity>of(MaternalWraithSpottedEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(24).setUpdateInterval(3).fireImmune().sized(0.7f, 6.0f));
	public static final DeferredHolder<EntityType<?>,
			EntityType<MaternalWraithStalkEntity>> MATERNAL_WRAITH_STALK = register("maternal_wraith_stalk",
					EntityType.Builder.<MaternalWraithStalkEntity>of(MaternalWraithStalkEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(24).setUpdateInterval(3).fireImmune().sized(3f, 8f));
	/**
	 * Same builder chain, but with a tracking range of 10000 chunks, far above the other types,
	 * and a 0.7 block cube hitbox.
	 */
	public static final DeferredHolder<EntityType<?>,
			EntityType<StalkerRunEntity>> STALKER_RUN = register("stalker_run",
					EntityType.Builder.<StalkerRunEntity>of(StalkerRunEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(10000).setUpdateInterval(3).fireImmune().sized(0.7f, 0.7f));
	public static final DeferredHolder<EntityType<?>,
			EntityType<ChicaEntity>> CHICA = register("chica",
					EntityType.Builder.<ChicaEntity>of(ChicaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1).setUpdateInterval(3).fireImmune().sized(6f, 8f));
	public static final DeferredHolder<EntityType<?>, EntityType<MaternalWraithRoofEntity>> MATERNAL_WRAITH_ROOF = register("maternal_wraith_roof",
			EntityType.Builder.<MaternalWraithRoofEntity>of(MaternalWraithRoofEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(24).setUpdateInterval(3).fireImmune().sized(0.7f, 0.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<MaternalWraithBehindEntity>> MATERNAL_WRAITH_BEHIND = register("maternal_wraith_behind",
			EntityType.Builder.<MaternalWraithBehindEntity>of(MaternalWraithBehindEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(24).setUpdateInterval(3).fireImmune().sized(0.4f, 1.7f));
	/**
	 * A tracking range of 124 chunks and a 4 by 6 block hitbox set this variant apart from the
	 * other wraiths.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MaternalWraithWatchEntity>> MATERNAL_WRAITH_WATCH = register("maternal_wraith_watch",
			EntityType.Builder.<MaternalWraithWatchEntity>of(MaternalWraithWatchEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(124).setUpdateInterval(3).fireImmune().sized(4f, 6f));
	
	/**
	 * Wraps the builder in a supplier so build(registryname) runs only when the register event
	 * fires; the same string serves as registry path and as the name given to build, so the two
	 * cannot drift apart.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}
	
	/**
	 * Common setup listeners can run off the main thread, in parallel with other mods, so the init
	 * calls are queued with enqueueWork to run on the main thread after that phase.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			MaternalWraithEntity.init();
			StalkerEntity.init();
			MaternalWraithSpottedEntity.init();
			MaternalWraithStalkEntity.init();
			StalkerRunEntity.init();
			ChicaEntity.init();
			MaternalWraithRoofEntity.init();
			MaternalWraithBehindEntity.init();
			MaternalWraithWatchEntity.init();
		});
	}
	
	/**
	 * Every living entity type needs an attribute set before one can be spawned, so each of the
	 * nine types gets exactly one entry here; get() works because entity types are registered
	 * before this event fires.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(MATERNAL_WRAITH.get(), MaternalWraithEntity.createAttributes().build());
		event.put(STALKER.get(), StalkerEntity.createAttributes().build());
		event.put(MATERNAL_WRAITH_SPOTTED.get(), MaternalWraithSpottedEntity.createAttributes().build());
		event.put(MATERNAL_WRAITH_STALK.get(), MaternalWraithStalkEntity.createAttributes().build());
		event.put(STALKER_RUN.get(), StalkerRunEntity.createAttributes().build());
		event.put(CHICA.get(), ChicaEntity.createAttributes().build());
		event.put(MATERNAL_WRAITH_ROOF.get(), MaternalWraithRoofEntity.createAttributes().build());
		event.put(MATERNAL_WRAITH_BEHIND.get(), MaternalWraithBehindEntity.createAttributes().build());
		event.put(MATERNAL_WRAITH_WATCH.get(), MaternalWraithWatchEntity.createAttributes().build());
	}
}
