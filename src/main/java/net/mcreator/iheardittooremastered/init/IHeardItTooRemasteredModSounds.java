/*
 * Registers the mod's eight sound events under its namespace. Each is a variable-range event, so
 * its hearing distance grows with the volume it is played at instead of being fixed. The location
 * given to each event names the sound definition the client looks up, so it must match an entry in
 * the mod's sound definitions for anything to play.
 */
package net.mcreator.iheardittooremastered.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IHeardItTooRemasteredModSounds {
	/**
	 * Declared first so the static initialisers below, which run in source order, find it already
	 * set.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "i_heard_it_too_remastered");
	/**
	 * The registry path and the location inside the event are written out separately; keeping both
	 * as "scream" means the registered id and the sound that plays share one name.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SCREAM = REGISTRY.register("scream",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:scream")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FOOTSTEP = REGISTRY.register("footstep", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:footstep")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SCREAM1 = REGISTRY.register("scream1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:scream1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STALKER_CHASE = REGISTRY.register("stalker_chase",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:stalker_chase")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STALKER_SPAWNED = REGISTRY.register("stalker_spawned",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:stalker_spawned")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STALKER_SPOTTED = REGISTRY.register("stalker_spotted",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:stalker_spotted")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STALKER_BONECRACK = REGISTRY.register("stalker_bonecrack",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:stalker_bonecrack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> STALKER_SCREAMING = REGISTRY.register("stalker_screaming",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse("i_heard_it_too_remastered:stalker_screaming")));
}
