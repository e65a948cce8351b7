/*
 * Listens to every entity's post-tick on the server and acts only on the watch wraith type,
 * matched by its registry key. Each tick it advances an age counter in persistent data and
 * discards the entity at 1800. Otherwise it refills health, clears effects and turns the entity
 * toward the nearest player. If that player looks nearly straight at it, the player is blinded, a
 * bone-crack sound plays, smoke bursts and the entity is discarded; nothing here moves it.
 */
package net.mcreator.iheardittooremastered.procedures;

import java.util.Comparator;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class MaternalWraithWatchOnEntityTickUpdateProcedure {

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof LivingEntity entity))
			return;

		// Client copies are skipped, so the counter and the discard exist only on the server.
		if (entity == null || entity.level() == null || entity.level().isClientSide())
			return;

		String entityRegistryKey = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
		if (!entityRegistryKey.equals("i_heard_it_too_remastered:maternal_wraith_watch"))
			return;

		// ==========================================
		// --- [ 90-SECOND (1800 TICKS) LIFESPAN COUNTER ] ---
		// ==========================================
		int lifetimeTicks = entity.getPersistentData().getInt("chicaModLifetimeTicks");
		// Stored as an int; a missing key reads as 0, so the first tick stores 1.
		lifetimeTicks++;
		entity.getPersistentData().putInt("chicaModLifetimeTicks", lifetimeTicks);

		// Print a countdown track to the Run console every second (every 20 ticks)
		if (lifetimeTicks % 20 == 0) {
			// At tick 20, for example, this prints (1800 - 20) / 20 = 89 seconds.
			int secondsRemaining = (1800 - lifetimeTicks) / 20;
			System.out.println("[HORROR LOG]: Watcher active. Auto-despawn in: " + secondsRemaining + " seconds.");
		}

		// Despawn once it hits the 90-second mark
		if (lifetimeTicks >= 1800) {
			System.out.println("[HORROR LOG]: Watcher lifespan expired. Discarding entity safely.");
			// Expiry is checked before the health and invulnerability lock, and the return keeps
			// the removed entity out of everything below.
			entity.discard();
			return;
		}
		// ==========================================

		// Lock dynamics and absolute indestructibility
		entity.setInvulnerable(true);
		entity.invulnerableTime = 20;
		entity.setHealth(entity.getMaxHealth());
		entity.removeAllEffects();

		// Nearest player within 512 blocks on each axis, chosen by squared distance; with none,
		// the entity only keeps its lock and age count.
		Player nearestPlayer = entity.level().getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 1024, 1024, 1024), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(entity.getX(), entity.getY(), entity.getZ()))).findFirst().orElse(null);

		if (nearestPlayer != null) {
			// Turns its eyes toward the player's feet position.
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(nearestPlayer.getX(), nearestPlayer.getY(), nearestPlayer.getZ()));

			Vec3 playerEyePos = nearestPlayer.getEyePosition(1.0F);
			Vec3 wraithPos = new Vec3(entity.getX(), entity.getY() + (entity.getBbHeight() / 2.0), entity.getZ());
			Vec3 dirToWraith = wraithPos.subtract(playerEyePos).normalize();
			Vec3 playerLookDir = nearestPlayer.getViewVector(1.0F).normalize();

			// The vectors are unit length, so above 0.91 means the gaze is within about 24 degrees
			// of the wraith; walls are not checked.
			double dotProduct = playerLookDir.dot(dirToWraith);

			if (dotProduct > 0.91D) {
				System.out.println("[HORROR LOG]: Player spotted Watcher! Triggering bonecrack and vanish sequence.");

				// 60 ticks of blindness at amplifier 0 with particles hidden.
				nearestPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));

				SoundEvent bonecrackSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:stalker_bonecrack"));
				if (bonecrackSound != null) {
					// Server players get a private packet at their own position; any other player
					// object falls back to a world sound with no excluded player at volume 10,
					// which others nearby can hear too.
					if (nearestPlayer instanceof ServerPlayer serverPlayer) {
						serverPlayer.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(bonecrackSound), SoundSource.AMBIENT, nearestPlayer.getX(), nearestPlayer.getY(),
								nearestPlayer.getZ(), 1.0f, 1.0f, nearestPlayer.getRandom().nextLong()));
					} else {
						entity.level().playSound(null, nearestPlayer.getX(), nearestPlayer.getY(), nearestPlayer.getZ(), bonecrackSound, SoundSource.AMBIENT, 10.0f, 1.0f);
					}
				}

				// Smoke burst before despawn
				if (entity.level() instanceof ServerLevel _level) {
					// 15 particles at mid-height, five fewer than the other wraiths' bursts.
					_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY() + (entity.getBbHeight() / 2.0), entity.getZ(), 15, 0.3, 0.5, 0.3, 0.15);
				}

				entity.discard();
			}
		}
	}

	/**
	 * Empty; takes no input and does nothing.
	 */
	public static void execute() {
	}

	/**
	 * Also empty; the dependencies map is ignored.
	 */
	public static void execute(java.util.Map<String, Object> dependencies) {
	}
}
