/*
 * Runs once per call for a single stalker entity, given its level and position. It ages the entity
 * through a counter in its persistent data, logs the countdown each second on the server and
 * discards the entity at 1800 ticks. Otherwise it keeps the entity invulnerable at full health
 * with no effects and turns it toward the nearest player inside a 1024-block box. Once that player
 * looks almost straight at it on the server, it either swaps itself for a chasing stalker_run
 * (25%) or blinds the player with smoke and a sound, and it removes itself in both cases.
 */
package net.mcreator.iheardittooremastered.procedures;

import java.util.Comparator;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StalkerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// getInt gives 0 when the key is missing, so counting starts at 1.
		int timer = entity.getPersistentData().getInt("stalkerModLifetimeTicks");
		timer++;
		entity.getPersistentData().putInt("stalkerModLifetimeTicks", timer);

		if (timer % 20 == 0 && !world.isClientSide()) {
			// Example: at timer 1200 this logs (1800-1200)/20 = 30 seconds.
			int secondsLeft = (1800 - timer) / 20;
			System.out.println("[HORROR LOG]: Base Stalker active. Auto-despawn in: " + secondsLeft + " seconds.");
		}

		// Discard on the server side once the lifetime has expired
		if (timer >= 1800 && !world.isClientSide()) {
			System.out.println("[HORROR LOG]: Base Stalker lifespan expired. Discarding entity safely.");
			entity.discard();
			// Returning keeps the rest of the tick from acting on a discarded entity.
			return;
		}

		// Keep the stalker invulnerable and at full health
		entity.setInvulnerable(true);
		// Set back to 20 on every call, so the hurt cooldown never runs out while the entity
		// lives.
		entity.invulnerableTime = 20;
		if (entity instanceof LivingEntity _livEnt) {
			_livEnt.setHealth(_livEnt.getMaxHealth());
			_livEnt.removeAllEffects();
		}

		// Find the nearest player within the search box
		Player trackedPlayer = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 1024, 1024, 1024), player -> true).stream()
				.sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
					}
				}.compareDistOf(x, y, z)).findFirst().orElse(null);

		if (trackedPlayer != null) {
			// Aims at the player's feet position, not their eyes.
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(trackedPlayer.getX(), trackedPlayer.getY(), trackedPlayer.getZ()));

			Vec3 pEyes = trackedPlayer.getEyePosition(1.0f);
			Vec3 eCenter = new Vec3(entity.getX(), entity.getY() + entity.getBbHeight() / 2.0, entity.getZ());
			Vec3 vecToStalker = eCenter.subtract(pEyes).normalize();
			Vec3 lookVec = trackedPlayer.getViewVector(1.0f).normalize();
			// Both vectors have unit length, so the dot product is the cosine of the angle between
			// the player's view and the line to the stalker's mid-height: 1.0 when it is dead
			// centre, 0 at right angles.
			double dotMatch = lookVec.dot(vecToStalker);

			// Triggers when the stalker is within ~24 degrees of the player's view direction
			if (dotMatch > 0.91 && !world.isClientSide()) {

				// RNG LOGIC: 25% Chance to transform into Stalker Run, 75% Chance for Standstill Blindness Package
				if (world instanceof ServerLevel _slTrans && Math.random() <= 0.25) {

					System.out.println("[HORROR LOG]: Stalker triggered 25% CHANCE: Activating STALKER RUN chase mode!");

					// Spawn the Stalker Run Entity
					EntityType<?> stalkerRunType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "stalker_run"));
					Entity runEntity = stalkerRunType.create(_slTrans);
					// If creation fails, no runner appears, but the base stalker is still
					// discarded below.
					if (runEntity != null) {
						runEntity.moveTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
						if (runEntity instanceof Mob _mobTrans) {
							_mobTrans.setYBodyRot(entity.getYRot());
							_mobTrans.setYHeadRot(entity.getYHeadRot());
							_mobTrans.setTarget(trackedPlayer); // Immediately lock onto player
						}

						// Stop all sounds currently playing for the player
						if (trackedPlayer instanceof ServerPlayer _serPlayChase) {
							// A null source and a null name stop every sound on that client before
							// the chase sound is sent.
							_serPlayChase.connection.send(new net.minecraft.network.protocol.game.ClientboundStopSoundPacket(null, null));
						}

						// Play the specific 'Chase' sound when the run stalker spawns
						SoundEvent chaseSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:stalker_chase"));
						if (chaseSound != null) {
							if (trackedPlayer instanceof ServerPlayer _serChase) {
								// Sent only to this player, at their own position, with volume and
								// pitch of 1.
								_serChase.connection.send(new net.minecraft.network.protocol.game.ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(chaseSound), SoundSource.HOSTILE, trackedPlayer.getX(),
										trackedPlayer.getY(), trackedPlayer.getZ(), 1, 1, trackedPlayer.getRandom().nextLong()));
							}
						}

						_slTrans.addFreshEntity(runEntity);
					}
					// Discard the standard base jumpscare Stalker
					entity.discard();

				} else {
					// Standard Jumpscare Fallback Logic (75% Chance Branch)
					System.out.println("[HORROR LOG]: Stalker triggered 75% CHANCE: Executing fallback jumpscare visual package.");
					// Gives 175 ticks, 8.75 seconds, of level-one blindness, not ambient and with
					// no particles.
					trackedPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 175, 0, false, false));

					if (trackedPlayer instanceof ServerPlayer _serPlay) {
						_serPlay.connection.send(new net.minecraft.network.protocol.game.ClientboundStopSoundPacket(null, null));
					}

					if (world instanceof ServerLevel _sl) {
						// Sends 20 large smoke particles at the stalker's mid-height, with a
						// spread of 0.3, 0.5 and 0.3 and a speed of 0.15.
						_sl.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY() + entity.getBbHeight() / 2.0, entity.getZ(), 20, 0.3, 0.5, 0.3, 0.15);
					}

					SoundEvent spottedSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:stalker_spotted"));
					if (spottedSound != null) {
						if (trackedPlayer instanceof ServerPlayer _serSound) {
							_serSound.connection.send(new net.minecraft.network.protocol.game.ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(spottedSound), SoundSource.HOSTILE, trackedPlayer.getX(),
									trackedPlayer.getY(), trackedPlayer.getZ(), 1, 1, trackedPlayer.getRandom().nextLong()));
						} else {
							if (world instanceof Level _lvl) {
								// A player that is not a server player gets the sound through the
								// level instead, at volume 10.
								_lvl.playSound(null, trackedPlayer.getX(), trackedPlayer.getY(), trackedPlayer.getZ(), spottedSound, SoundSource.HOSTILE, 10, 1);
							}
						}
					}
					// Being looked at always removes the base stalker, whichever branch ran.
					entity.discard();
				}
			}
		}
	}
}
