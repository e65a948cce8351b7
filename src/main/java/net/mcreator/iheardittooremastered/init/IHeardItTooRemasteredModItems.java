/*
 * Registers one spawn egg item per entity type under the mod namespace. Each item is created
 * inside a supplier, and DeferredSpawnEggItem receives the entity holder itself rather than a
 * resolved type. This lets the item be built without the entity type being looked up at that
 * moment. The creative tab class reads these holders and places the eggs in the vanilla spawn egg
 * tab.
 */
package net.mcreator.iheardittooremastered.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IHeardItTooRemasteredModItems {
	/**
	 * Like the entity registry, this must be declared before the holders below, because their
	 * static initialisers call REGISTRY.register in source order.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, "i_heard_it_too_remastered");
	/**
	 * The two ints are the egg's base and spot colours as packed colour ints, and they are
	 * negative because the top byte is set; eggs for related entities reuse the same pair.
	 */
	public static final DeferredHolder<Item, Item> MATERNAL_WRAITH_SPAWN_EGG = REGISTRY.register("maternal_wraith_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH, -16777216, -14935531, new Item.Properties()));
	public static final DeferredHolder<Item, Item> STALKER_SPAWN_EGG = REGISTRY.register("stalker_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.STALKER, -16777216, -1, new Item.Properties()));
	public static final DeferredHolder<Item, Item> MATERNAL_WRAITH_SPOTTED_SPAWN_EGG = REGISTRY.register("maternal_wraith_spotted_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_SPOTTED, -16777216, -14935531, new Item.Properties()));
	public static final DeferredHolder<Item, Item> MATERNAL_WRAITH_STALK_SPAWN_EGG = REGISTRY.register("maternal_wraith_stalk_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK, -16777216, -14935531, new Item.Properties()));
	public static final DeferredHolder<Item, Item> STALKER_RUN_SPAWN_EGG = REGISTRY.register("stalker_run_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.STALKER_RUN, -16777216, -1, new Item.Properties()));
	/**
	 * Only this egg has its own colour pair; the two stalker eggs share one pair and the wraith
	 * eggs share another.
	 */
	public static final DeferredHolder<Item, Item> CHICA_SPAWN_EGG = REGISTRY.register("chica_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.CHICA, -13750766, -11910358, new Item.Properties()));
	public static final DeferredHolder<Item, Item> MATERNAL_WRAITH_ROOF_SPAWN_EGG = REGISTRY.register("maternal_wraith_roof_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF, -16777216, -14935531, new Item.Properties()));
	public static final DeferredHolder<Item, Item> MATERNAL_WRAITH_BEHIND_SPAWN_EGG = REGISTRY.register("maternal_wraith_behind_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND, -16777216, -14935531, new Item.Properties()));
	public static final DeferredHolder<Item, Item> MATERNAL_WRAITH_WATCH_SPAWN_EGG = REGISTRY.register("maternal_wraith_watch_spawn_egg",
			() -> new DeferredSpawnEggItem(IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH, -16777216, -14935531, new Item.Properties()));
}
