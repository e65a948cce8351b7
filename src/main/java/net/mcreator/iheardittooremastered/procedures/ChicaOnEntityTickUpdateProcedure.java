/*
 * Runs a two-phase state machine for the chica entity type on the server after each entity tick,
 * keeping its state in the entity's persistent data. In the first phase it counts lifetime ticks
 * and discards the entity at 1800 ticks. It also keeps the entity at full health, turns it toward
 * the nearest player in a 1024-block box and tests whether that player is looking at it. When the
 * gaze test passes, it moves the entity in front of the player and starts the jumpscare phase.
 * That phase hits and blinds a nearby player on one tick, then discards the entity ten ticks
 * later.
 */
package net.mcreator.iheardittooremastered.procedures;

import java.util.Comparator;
import java.util.Map;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class ChicaOnEntityTickUpdateProcedure {

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (event.getEntity() instanceof LivingEntity entity) {
			if (entity == null || entity.level() == null || entity.level().isClientSide())
				return;

			// The type's registry key is matched as a string, so every other living entity returns
			// here after one lookup per tick.
			String entityRegistryName = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();

			if (!entityRegistryName.equals("i_heard_it_too_remastered:chica")) {
				return;
			}

			// PHASED STATE 2: JUMPSCARE SEQUENCE (0.5 SECONDS BEFORE VANISHING)
			if (entity.getPersistentData().getBoolean("chicaJumpscareActive")) {
				// The timer reads 0 if the key was never written, and it is set to 0 when this
				// phase starts.
				int delayTicks = entity.getPersistentData().getInt("chicaDespawnTimer");

				// The timer starts at 0, so this branch runs on the fifth tick of the jumpscare
				// phase, and only once, because the timer goes past 4 afterwards.
				if (delayTicks == 4) {
					// Take the first player found within a 6-block box
					Player targetPlayer = entity.level().getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 6.0, 6.0, 6.0), e -> true).stream()
							.findFirst()
							.orElse(null);

					if (targetPlayer != null) {
						targetPlayer.hurt(entity.level().damageSources().generic(), 2.0F);
						targetPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));

						// Send the sound straight to the player when possible
						SoundEvent bonecrackSound = BuiltInRegistries.SOUND_EVENT
								.get(ResourceLocation.parse("i_heard_it_too_remastered:stalker_bonecrack"));
						if (bonecrackSound != null) {
							// A sound packet sent over a server player's connection reaches only
							// that player, unlike the positional level sound used in the other
							// branch.
							if (targetPlayer instanceof ServerPlayer _serverPlayer) {
								_serverPlayer.connection.send(new ClientboundSoundPacket(
										BuiltInRegistries.SOUND_EVENT.wrapAsHolder(bonecrackSound), SoundSource.AMBIENT, targetPlayer.getX(), targetPlayer.getY(),
										targetPlayer.getZ(), 1.0F, 1.0F, targetPlayer.getRandom().nextLong()));
							} else {
								entity.level().playSound(null, targetPlayer.getX(), targetPlayer.getY(), targetPlayer.getZ(), bonecrackSound, SoundSource.AMBIENT, 10.0F, 1.0F);
							}
						}

						if (entity.level() instanceof ServerLevel _serverLevel) {
							_serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, targetPlayer.getX(), targetPlayer.getEyeY(), targetPlayer.getZ(), 15, 0.2, 0.2, 0.2, 0.15);
						}
					}
				}

				delayTicks++;
				entity.getPersistentData().putInt("chicaDespawnTimer", delayTicks);

				// The timer counts from 0 and goes up by one each tick, so the entity is removed
				// on the tenth jumpscare tick, which is 0.5 seconds at 20 ticks per second.
				if (delayTicks >= 10) {
					System.out.println("[HORROR LOG]: Chica 0.5s jumpscare duration expired. Vanishing cleanly.");
					entity.discard();
				}
				return;
			}

			// PHASED STATE 1: ACTIVE OBSERVATION & STARING COMPETITION MECHANIC
			int age = entity.getPersistentData().getInt("chicaModLifetimeTicks");
			age++;
			entity.getPersistentData().putInt("chicaModLifetimeTicks", age);

			// This logs once per second. For example, at age 200 it prints (1800 - 200) / 20 = 80
			// seconds left.
			if (age % 20 == 0) {
				int secondsLeft = (1800 - age) / 20;
				System.out.println("[HORROR LOG]: Chica active. Auto-despawn in: " + secondsLeft + " seconds.");
			}

			// 1800 ticks is 90 seconds at 20 ticks per second. The return stops a discarded entity
			// from teleporting or starting a jumpscare on the same tick.
			if (age >= 1800) {
				System.out.println("[HORROR LOG]: Chica lifespan expired. Discarding entity safely.");
				entity.discard();
				return;
			}

			// Keep her invulnerable, at full health and free of effects
			entity.setInvulnerable(true);
			// These resets run every tick, so any damage or effect applied since the last tick is
			// undone before it can add up.
			entity.invulnerableTime = 20;
			entity.setHealth(entity.getMaxHealth());
			entity.removeAllEffects();

			// Nearest player within a 1024-block box around Chica
			Player nearestPlayer = entity.level().getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 1024.0, 1024.0, 1024.0), e -> true).stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_x, _y, _z));
						}
					}.compareDistOf(entity.getX(), entity.getY(), entity.getZ())).findFirst().orElse(null);

			if (nearestPlayer != null) {
				// Always aim her face eyes towards the player
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(nearestPlayer.getX(), nearestPlayer.getY(), nearestPlayer.getZ()));

				// Gaze check via dot product of the player's view and the direction to Chica
				Vec3 playerEyePos = nearestPlayer.getEyePosition(1.0F);
				// The target point is the middle of the bounding box, not the feet, so the gaze
				// test aims at the body's centre.
				Vec3 entityPos = new Vec3(entity.getX(), entity.getY() + entity.getBbHeight() / 2.0, entity.getZ());
				Vec3 toEntityVec = entityPos.subtract(playerEyePos).normalize();
				Vec3 playerLookVec = nearestPlayer.getViewVector(1.0F).normalize();

				double dotProduct = playerLookVec.dot(toEntityVec); // Cosine of the angle

				// If direct eye staring occurs (angle is less than approximately 24 degrees)
				if (dotProduct > 0.91) {
					System.out.println("[HORROR LOG]: Player spotted Chica! Executing instant spatial teleportation...");

					// Place her right in front of the player along the gaze line
					Vec3 jumpPosition = playerEyePos.add(playerLookVec.scale(1.2)); // 1.2 blocks in front of gaze line

					// Only the horizontal gaze offset is used, and Y comes from the player's feet.
					// Adding 180 to the player's yaw turns the entity to face back at the player.
					entity.moveTo(jumpPosition.x, nearestPlayer.getY(), jumpPosition.z, nearestPlayer.getYRot() + 180.0F, 0.0F);

					entity.getPersistentData().putBoolean("chicaJumpscareActive", true);
					// Resetting the timer here means the next tick enters the jumpscare branch
					// with a count of 0.
					entity.getPersistentData().putInt("chicaDespawnTimer", 0);
				}
			}
		}
	}

	public static void execute() {
	}

	public static void execute(Map<String, Object> dependencies) {
	}
}
