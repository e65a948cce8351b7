/*
 * Drives the horror spawning on each server tick, working only in the overworld and only while it
 * has players. Each such tick it first ages the six listed horror mob types through a counter in
 * their persistent data and removes those that reach 1800 ticks. It then advances a shared clock
 * that makes one spawn attempt whenever the clock reaches the configured delay. An attempt picks a
 * non-spectator, non-creative player, rolls one of six outcomes, places the created entity on a
 * ceiling above the player or on ground behind them, aims it at that player and shows a "look
 * around" title. The static dev flag changes only the chat output; the spawns command flag changes
 * which entity two of the rolls yield.
 */
package net.mcreator.iheardittooremastered.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class SpawningPLRTICKUPDProcedure {

	/**
	 * Static, so it is shared by every level and player. When true, the clock is reported to every
	 * overworld player once a second and each successful spawn is announced to them. Nothing in
	 * this class sets it.
	 */
	public static boolean isDevModeActive = false;
	/**
	 * Counts ticks since the last spawn attempt. It only advances on ticks that get past the early
	 * returns below, so with an empty overworld the countdown pauses rather than resets. It lives
	 * only in memory and starts at 0 when the class loads.
	 */
	private static final AtomicInteger globalServerSpawnTimerClock = new AtomicInteger(0);

	public static void execute() {
	}

	public static void execute(Map<String, Object> dependencies) {
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		if (server == null)
			return;

		ServerLevel overworld = server.getLevel(Level.OVERWORLD);
		if (overworld == null)
			return;

		// Players in other dimensions are never aged against, targeted or messaged. An empty list
		// skips both the lifetime ageing and the clock for this tick.
		List<ServerPlayer> activePlayers = overworld.players();
		if (activePlayers.isEmpty())
			return;

		// Lifetime is kept in persistent data, so it survives a save and reload. 1800 ticks is 90
		// seconds at 20 ticks per second. The stalker's own tick procedure counts under a separate
		// key. Expired mobs are discarded after the loop, so the live entity collection is not
		// changed while it is iterated.
		List<Mob> expiredMobs = new ArrayList<>();
		for (Entity anyEntity : overworld.getAllEntities()) {
			if (anyEntity instanceof Mob horrorMob) {
				// The full namespaced id is compared as a string, so any mob type outside these
				// six ids is never aged or discarded here.
				String entityRegistryName = BuiltInRegistries.ENTITY_TYPE.getKey(horrorMob.getType()).toString();

				if (entityRegistryName.equals("i_heard_it_too_remastered:stalker") || entityRegistryName.equals("i_heard_it_too_remastered:maternal_wraith_stalk") || entityRegistryName.equals("i_heard_it_too_remastered:chica")
						|| entityRegistryName.equals("i_heard_it_too_remastered:maternal_wraith_roof") || entityRegistryName.equals("i_heard_it_too_remastered:maternal_wraith_behind")
						|| entityRegistryName.equals("i_heard_it_too_remastered:maternal_wraith_watch")) {

					// getInt gives 0 for a missing key, so a newly spawned mob counts 1 on its
					// first tick here.
					int timer = horrorMob.getPersistentData().getInt("horrorModLifetimeTicks");
					timer++;
					horrorMob.getPersistentData().putInt("horrorModLifetimeTicks", timer);

					if (timer >= 1800) {
						expiredMobs.add(horrorMob);
					}
				}
			}
		}
		expiredMobs.forEach(Mob::discard);

		// Read every tick, so a config change applies at the next comparison. Example: with a
		// delay of 6000 and the clock at 5999, the next tick fires, which gives one attempt per
		// 6000 counted ticks.
		int requiredDelayTicks = HorrorModConfigConfiguration.SPAWN_DELAY_TICKS.get();
		int currentClockValue = globalServerSpawnTimerClock.incrementAndGet();
		// Read once, so the dev message and the roll below both see the same value for this tick.
		boolean spawnsAllowed = net.mcreator.iheardittooremastered.command.SpawnsCommand.allowHorrorSpawns;

		// Fires when the clock value is a multiple of 20, roughly once per second of clock
		// progress. After a reset to 0, the next message comes at clock value 20.
		if (currentClockValue % 20 == 0 && isDevModeActive) {
			for (ServerPlayer _p : activePlayers) {
				_p.sendSystemMessage(net.minecraft.network.chat.Component
						.literal("[DEV SYSTEM]: Core Clock ticking... Progress: " + currentClockValue + " / " + requiredDelayTicks + " | Chica/Stalker Enabled: " + spawnsAllowed)
						.withStyle(net.minecraft.ChatFormatting.GRAY, net.minecraft.ChatFormatting.ITALIC));
			}
		}

		// Reset spawner cycle and execute the random entity selector
		if (currentClockValue >= requiredDelayTicks) {
			// The reset comes before the player filter. A cycle with no eligible player, an
			// unbound entity type or an exception therefore still waits a full delay before the
			// next try.
			globalServerSpawnTimerClock.set(0);

			// Spectators and creative players are never chosen, but they still get dev messages,
			// because those go to every overworld player.
			List<ServerPlayer> eligiblePlayers = activePlayers.stream().filter(p -> !p.isSpectator() && !p.isCreative()).toList();
			if (eligiblePlayers.isEmpty())
				return;
			// This is a uniform pick: with three eligible players, nextInt(3) gives index 0, 1 or
			// 2.
			ServerPlayer randomlyChosenPlayer = eligiblePlayers.get(overworld.getRandom().nextInt(eligiblePlayers.size()));

			if (randomlyChosenPlayer != null) {
				// There are six outcomes, each with odds of 1/6. When horror spawns are disabled,
				// rolls 0 and 1 both give the ground wraith and rolls 2 and 3 both give the
				// ceiling wraith, so each of those comes up 2/6 of the time.
				int rollSelection = overworld.getRandom().nextInt(6);

				try {
					Entity entityToSpawn = null;
					BlockPos finalPos = null;
					boolean ignoresGravity = false;
					String debugEntityLabel = "Unknown";

					if (rollSelection == 0) {
						if (spawnsAllowed) {
							// Each branch checks that the holder is non-null, bound and resolves.
							// If a type is not registered, entityToSpawn stays null and the
							// attempt ends with no message.
							if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.STALKER != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.STALKER.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.STALKER.get() != null) {
								entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.STALKER.get().create(overworld);
								debugEntityLabel = "STALKER (Ground)";
							}
						} else {
							// Horror spawns disabled: Maternal Wraith replaces the Stalker
							if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.get() != null) {
								entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.get().create(overworld);
								debugEntityLabel = "MATERNAL WRAITH (Ground Override)";
							}
						}
					} else if (rollSelection == 1) {
						if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.get() != null) {
							entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_STALK.get().create(overworld);
							debugEntityLabel = "MATERNAL WRAITH (Ground)";
						}
					} else if (rollSelection == 2) {
						if (spawnsAllowed) {
							if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.CHICA != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.CHICA.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.CHICA.get() != null) {
								entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.CHICA.get().create(overworld);
								debugEntityLabel = "CHICA (Ground)";
							}
						} else {
							// Horror spawns disabled: ceiling Maternal Wraith replaces Chica
							if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.get() != null) {
								entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.get().create(overworld);
								// This flag sends placement down the ceiling path below; only the
								// two roof outcomes set it.
								ignoresGravity = true;
								debugEntityLabel = "MATERNAL WRAITH ROOF (Ceiling Override)";
							}
						}
					} else if (rollSelection == 3) {
						if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.get() != null) {
							entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_ROOF.get().create(overworld);
							ignoresGravity = true;
							debugEntityLabel = "MATERNAL WRAITH ROOF (Ceiling)";
						}
					} else if (rollSelection == 4) {
						if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND.get() != null) {
							entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_BEHIND.get().create(overworld);
							debugEntityLabel = "MATERNAL WRAITH BEHIND (Stalker Mode)";
						}
					} else if (rollSelection == 5) {
						if (net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH != null && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH.isBound() && net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH.get() != null) {
							entityToSpawn = net.mcreator.iheardittooremastered.init.IHeardItTooRemasteredModEntities.MATERNAL_WRAITH_WATCH.get().create(overworld);
							debugEntityLabel = "MATERNAL WRAITH WATCH (Stationary Observer)";
						}
					}

					if (entityToSpawn != null) {
						// Ceiling spawns: place the entity just below the first solid block above the player
						if (ignoresGravity) {
							// Two above the feet block is the block just over the head. The scan
							// covers feet+2 to feet+17, so a two-block-high tunnel has its ceiling.
							BlockPos playerHeadPos = randomlyChosenPlayer.blockPosition().above(2);
							BlockPos foundCeiling = null;

							// Scan the block over the head and 15 more upwards to find ceiling
							for (int offset = 0; offset <= 15; offset++) {
								BlockPos checkPos = playerHeadPos.above(offset);
								// A ceiling needs a non-air block with a full-block collision
								// shape and air directly beneath it, so partial blocks are passed
								// over.
								if (!overworld.isEmptyBlock(checkPos) && overworld.getBlockState(checkPos).isCollisionShapeFullBlock(overworld, checkPos)) {
									if (overworld.isEmptyBlock(checkPos.below())) {
										foundCeiling = checkPos;
										break;
									}
								}
							}
							// If no ceiling is found in the 16 blocks scanned, the wraith goes
							// five blocks over the head-top block, seven above the feet block,
							// even in open air. Example: feet at y=64, the first full solid block
							// at y=70 and air at 69 give a finalPos of y=69.
							finalPos = foundCeiling != null ? foundCeiling.below() : playerHeadPos.above(5);
						}

						if (finalPos == null) {
							// Only the watching wraith (roll 5) stands farther out, at 25 blocks;
							// the others use 15.
							double distanceMeters = (rollSelection == 5) ? 25.0 : 15.0;
							double lookAngleRadians = Math.toRadians(randomlyChosenPlayer.getYRot());
							// The facing vector is (-sin yaw, cos yaw), so this subtracts distance
							// times that vector and puts the point behind the player. Example: yaw
							// 0 faces +Z; at 15 blocks, spawnX stays at the player's X and spawnZ
							// is the player's Z minus 15.
							double spawnX = randomlyChosenPlayer.getX() - (Math.sin(lookAngleRadians) * -distanceMeters);
							double spawnZ = randomlyChosenPlayer.getZ() - (Math.cos(lookAngleRadians) * distanceMeters);

							// Keeps the player's Y, so the search below starts level with the
							// player.
							BlockPos intendedSpawnPoint = BlockPos.containing(spawnX, randomlyChosenPlayer.getY(), spawnZ);
							BlockPos valid3DGroundSpawn = null;

							// Tries heights in the order 0, +1, -1, +2, -2 and so on up to ±6. It
							// takes the first spot with two empty blocks over a non-empty one.
							for (int searchY = 0; searchY <= 6; searchY++) {
								for (int verticalStep = 0; verticalStep < (searchY == 0 ? 1 : 2); verticalStep++) {
									BlockPos checkPosition = (verticalStep == 0) ? intendedSpawnPoint.above(searchY) : intendedSpawnPoint.below(searchY);

									if (overworld.isEmptyBlock(checkPosition) && overworld.isEmptyBlock(checkPosition.above()) && !overworld.isEmptyBlock(checkPosition.below())) {
										valid3DGroundSpawn = checkPosition;
										break;
									}
								}
								if (valid3DGroundSpawn != null)
									break;
							}

							// If no spot within 6 blocks fits, it uses the top of the
							// motion-blocking column, ignoring leaves, at that X and Z. That
							// height may be far above or below the player.
							finalPos = (valid3DGroundSpawn != null) ? valid3DGroundSpawn : overworld.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, intendedSpawnPoint);
						}

						// Spawn the entity, notify dev mode viewers and show the title to the target
						if (finalPos != null) {
							// Ceiling-bound spawns are offset by +0.15 on the Y axis
							double finalYSpawnCoordinate = ignoresGravity ? (finalPos.getY() + 0.15) : finalPos.getY();
							// The +0.5 centres the entity in the block. It takes the player's yaw,
							// so from behind it faces toward the player.
							entityToSpawn.moveTo(finalPos.getX() + 0.5, finalYSpawnCoordinate, finalPos.getZ() + 0.5, randomlyChosenPlayer.getYRot(), 0.0f);

							// Make mobs target the chosen player
							if (entityToSpawn instanceof Mob mobEntity) {
								// finalizeSpawn runs before the target is set and before the
								// entity joins the world, with no group data and with the
								// difficulty at the spawn position.
								mobEntity.finalizeSpawn(overworld, overworld.getCurrentDifficultyAt(finalPos), MobSpawnType.MOB_SUMMONED, null);
								mobEntity.setTarget(randomlyChosenPlayer);
							}

							// Only here does the entity join the level; the steps above configured
							// it while it was still unattached.
							overworld.addFreshEntity(entityToSpawn);

							if (isDevModeActive) {
								for (ServerPlayer _p : activePlayers) {
									_p.sendSystemMessage(net.minecraft.network.chat.Component
											.literal("[DEV ALERT]: Event triggered! Target: " + randomlyChosenPlayer.getGameProfile().getName() + " | Rolled Entity: " + debugEntityLabel)
											.withStyle(net.minecraft.ChatFormatting.GOLD, net.minecraft.ChatFormatting.BOLD));
								}
							}

							net.minecraft.network.chat.MutableComponent titleWhisper = net.minecraft.network.chat.Component.literal("look around")
									.withStyle(net.minecraft.ChatFormatting.DARK_RED, net.minecraft.ChatFormatting.ITALIC);

							// The timing packet goes first so that the title after it uses 10
							// ticks of fade-in, 70 on screen and 20 of fade-out, 100 ticks or 5
							// seconds in all.
							randomlyChosenPlayer.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket(10, 70, 20));
							randomlyChosenPlayer.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket(titleWhisper));
							// The same text also goes to the chosen player's chat; no other player
							// gets the title.
							randomlyChosenPlayer.sendSystemMessage(titleWhisper);
						}
					}
				} catch (Exception e) {
					// The exception is only printed and the tick carries on. If the failure came
					// after addFreshEntity, the entity is already in the world.
					e.printStackTrace();
				}
			}
		}
	}
}
