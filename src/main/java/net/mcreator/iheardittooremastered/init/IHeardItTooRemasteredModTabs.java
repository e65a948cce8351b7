/*
 * Adds the mod's nine spawn eggs to the vanilla spawn egg creative tab. The tab-building event
 * fires once per tab, but only the spawn egg tab passes the key check. The eggs are appended in
 * the order listed.
 */
package net.mcreator.iheardittooremastered.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class IHeardItTooRemasteredModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "i_heard_it_too_remastered");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Comparing keys with == works because ResourceKey instances are interned, so equal keys
		// are the same object.
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(IHeardItTooRemasteredModItems.MATERNAL_WRAITH_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.STALKER_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.MATERNAL_WRAITH_SPOTTED_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.MATERNAL_WRAITH_STALK_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.STALKER_RUN_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.CHICA_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.MATERNAL_WRAITH_ROOF_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.MATERNAL_WRAITH_BEHIND_SPAWN_EGG.get());
			tabData.accept(IHeardItTooRemasteredModItems.MATERNAL_WRAITH_WATCH_SPAWN_EGG.get());
		}
	}
}
