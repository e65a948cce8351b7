/*
 * Mod entry point: the loader builds this class with the mod's event bus and container. The
 * constructor attaches the sound, entity, item and creative-tab deferred registers to that bus,
 * then registers the common config spec.
 */
package net.mcreator.iheardittooremastered;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities;
import net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModItems;
import net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModSounds;
import net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * This id is the namespace that summon commands and spawn-egg ids use in the tests, and it is the
 * prefix of the config file name.
 */
@Mod("i_heard_it_too_remastered")
public class IHeardItTooRemasteredMod {

    public IHeardItTooRemasteredMod(IEventBus modEventBus, ModContainer modContainer) {
        // Attaching a deferred register to the bus does not create anything yet. Its entries are
        // filled in later, when the bus fires its registration events during loading.
        IHeardItTooRemasteredModSounds.REGISTRY.register(modEventBus);
        IHeardItTooRemasteredModEntities.REGISTRY.register(modEventBus);
        IHeardItTooRemasteredModItems.REGISTRY.register(modEventBus);
        IHeardItTooRemasteredModTabs.REGISTRY.register(modEventBus);
        // The COMMON config becomes i_heard_it_too_remastered-common.toml, which the tests edit to
        // flip the block-breaking switches.
        modContainer.registerConfig(ModConfig.Type.COMMON, HorrorModConfigConfiguration.SPEC);
    }
}
