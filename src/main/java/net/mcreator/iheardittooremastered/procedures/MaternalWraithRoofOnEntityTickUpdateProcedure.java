/*
 * Listens to every entity's post-tick on the server and acts only on the roof wraith type, matched
 * by its registry key. Each tick it freezes the entity, disables physics, refills health and
 * clears effects. It then finds the nearest player and places the wraith on that player's X/Z,
 * just under the first full solid block in a band of heights above them, or 4.5 blocks over the
 * player if there is none. It turns toward the player, and if the player looks nearly straight at
 * it, that player is blinded and sent a private bone-crack sound, smoke bursts and the wraith is
 * discarded.
 */
package net.mcreator.iheardittooremastered.procedures;

import java.util.Comparator;
import java.util.Map;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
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
public class MaternalWraithRoofOnEntityTickUpdateProcedure {

	/**
	 * Post fires after the entity's own tick, so the position, motion and health set here override
	 * whatever that tick did.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		// Target the generic LivingEntity directly to capture ANY custom entity ID
		if (!(event.getEntity() instanceof LivingEntity entity))
			return;

		// Client copies are skipped, so every move, effect and discard happens on the server.
		if (entity == null || entity.level() == null || entity.level().isClientSide())
			return;

		// Perform registry name validation matching ONLY the roof wraith
		String entityRegistryKey = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
		// This key comparison runs for every living entity on every tick, before any other work.
		if (!entityRegistryKey.equals("i_heard_it_too_remastered:maternal_wraith_roof"))
			return;

		// --- [ CORE STATUS & POSTURE TRACKING ] ---
		// Freeze movement and disable physics
		entity.setDeltaMovement(0, 0, 0);
		// With zero motion and no physics, only the moveTo below changes the wraith's position.
		entity.noPhysics = true;

		// Lock vitality and immunities
		entity.setInvulnerable(true);
		entity.invulnerableTime = 20;
		entity.setHealth(entity.getMaxHealth());
		// Nothing in this handler re-adds effects, so the entity carries none.
		entity.removeAllEffects();

		// --- [ REAL-TIME HEIGHT TRACKING SINGLE PLAYER FILTER ] ---
		Player nearestPlayer = entity.level().getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(entity.getX(), entity.getY(), entity.getZ()), 1024, 1024, 1024), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(entity.getX(), entity.getY(), entity.getZ()))).findFirst().orElse(null);

		// The nearest player lies within 512 blocks on each axis (box edge 1024), chosen by
		// squared distance; with no player the wraith stays frozen where it is.
		if (nearestPlayer != null) {
			// Dynamic Ceiling Scanner: scans the block over the player's head and 12 blocks above it
			if (entity.level() instanceof ServerLevel _level) {
				// Two blocks above the feet block, so the checks below cover 2 to 14 blocks above
				// the player's feet block.
				BlockPos playerHead = nearestPlayer.blockPosition().above(2);
				// Stays null unless a position in the band is non-empty and has a full-cube
				// collision shape, so partial shapes such as slabs do not count.
				BlockPos verifiedCeilingPos = null;

				// Check each height offset in turn; the first solid full block wins
				if (!_level.isEmptyBlock(playerHead) && _level.getBlockState(playerHead).isCollisionShapeFullBlock(_level, playerHead))
					verifiedCeilingPos = playerHead;
				else if (!_level.isEmptyBlock(playerHead.above(1)) && _level.getBlockState(playerHead.above(1)).isCollisionShapeFullBlock(_level, playerHead.above(1)))
					verifiedCeilingPos = playerHead.above(1);
				else if (!_level.isEmptyBlock(playerHead.above(2)) && _level.getBlockState(playerHead.above(2)).isCollisionShapeFullBlock(_level, playerHead.above(2)))
					verifiedCeilingPos = playerHead.above(2);
				else if (!_level.isEmptyBlock(playerHead.above(3)) && _level.getBlockState(playerHead.above(3)).isCollisionShapeFullBlock(_level, playerHead.above(3)))
					verifiedCeilingPos = playerHead.above(3);
				else if (!_level.isEmptyBlock(playerHead.above(4)) && _level.getBlockState(playerHead.above(4)).isCollisionShapeFullBlock(_level, playerHead.above(4)))
					verifiedCeilingPos = playerHead.above(4);
				else if (!_level.isEmptyBlock(playerHead.above(5)) && _level.getBlockState(playerHead.above(5)).isCollisionShapeFullBlock(_level, playerHead.above(5)))
					verifiedCeilingPos = playerHead.above(5);
				else if (!_level.isEmptyBlock(playerHead.above(6)) && _level.getBlockState(playerHead.above(6)).isCollisionShapeFullBlock(_level, playerHead.above(6)))
					verifiedCeilingPos = playerHead.above(6);
				else if (!_level.isEmptyBlock(playerHead.above(7)) && _level.getBlockState(playerHead.above(7)).isCollisionShapeFullBlock(_level, playerHead.above(7)))
					verifiedCeilingPos = playerHead.above(7);
				else if (!_level.isEmptyBlock(playerHead.above(8)) && _level.getBlockState(playerHead.above(8)).isCollisionShapeFullBlock(_level, playerHead.above(8)))
					verifiedCeilingPos = playerHead.above(8);
				else if (!_level.isEmptyBlock(playerHead.above(9)) && _level.getBlockState(playerHead.above(9)).isCollisionShapeFullBlock(_level, playerHead.above(9)))
					verifiedCeilingPos = playerHead.above(9);
				else if (!_level.isEmptyBlock(playerHead.above(10)) && _level.getBlockState(playerHead.above(10)).isCollisionShapeFullBlock(_level, playerHead.above(10)))
					verifiedCeilingPos = playerHead.above(10);
				else if (!_level.isEmptyBlock(playerHead.above(11)) && _level.getBlockState(playerHead.above(11)).isCollisionShapeFullBlock(_level, playerHead.above(11)))
					verifiedCeilingPos = playerHead.above(11);
				else if (!_level.isEmptyBlock(playerHead.above(12)) && _level.getBlockState(playerHead.above(12)).isCollisionShapeFullBlock(_level, playerHead.above(12)))
					verifiedCeilingPos = playerHead.above(12);

				// Horizontally anchor to the player's core X/Z axis and adjust the hovering offset
				if (verifiedCeilingPos != null) {
					// With a ceiling block at y = 70, the wraith's feet go to 69.3, 0.7 below the
					// block's underside. X/Z copy the player's exact coordinates and the wraith
					// keeps its current rotation.
					entity.moveTo(nearestPlayer.getX(), verifiedCeilingPos.getY() - 0.7D, nearestPlayer.getZ(), entity.getYRot(), entity.getXRot());
				} else {
					// Fallback: no ceiling found, hover above the player
					entity.moveTo(nearestPlayer.getX(), nearestPlayer.getY() + 4.5D, nearestPlayer.getZ(), entity.getYRot(), entity.getXRot());
				}
			}

			// Face the nearest player
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(nearestPlayer.getX(), nearestPlayer.getY(), nearestPlayer.getZ()));

			// --- [ JUMPSCARE VISION & DESPAWN TRIGGER ] ---
			Vec3 playerEyePos = nearestPlayer.getEyePosition(1.0F);
			// The view test runs after the move, so it uses this tick's new position at mid-hitbox
			// height.
			Vec3 wraithPos = new Vec3(entity.getX(), entity.getY() + (entity.getBbHeight() / 2.0), entity.getZ());
			Vec3 dirToWraith = wraithPos.subtract(playerEyePos).normalize();
			Vec3 playerLookDir = nearestPlayer.getViewVector(1.0F).normalize();
			// Cosine of the angle between gaze and wraith; above 0.91 is within about 24 degrees,
			// with no line-of-sight test, and since the wraith sits overhead the player has to
			// look up.
			double dotProduct = playerLookDir.dot(dirToWraith);

			// Trigger when the player looks almost directly at the wraith
			if (dotProduct > 0.91) {
				System.out.println("[HORROR LOG]: Player spotted Maternal Wraith Roof! Executing vanishing scene.");
				// 60 ticks of blindness at amplifier 0 with particles hidden.
				nearestPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));

				// Play the bone-crack scare sound to that player only
				SoundEvent bonecrackSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:stalker_bonecrack"));
				// The packet reaches only that player's connection and plays at the player's own
				// position; a missing sound event or a player that is not a ServerPlayer gets no
				// sound.
				if (bonecrackSound != null && nearestPlayer instanceof ServerPlayer _serverPlayer) {
					_serverPlayer.connection.send(
							new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(bonecrackSound), SoundSource.AMBIENT, nearestPlayer.getX(), nearestPlayer.getY(), nearestPlayer.getZ(),
									1.0f, 1.0f, nearestPlayer.getRandom().nextLong()));
				}

				// Smoke burst before despawn
				if (entity.level() instanceof ServerLevel _level) {
					// Same smoke burst as the other wraiths: 20 particles at mid-height.
					_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY() + (entity.getBbHeight() / 2.0), entity.getZ(), 20, 0.3, 0.5, 0.3, 0.15);
				}

				// This file has no lifespan, so a sighting is the only thing here that removes the
				// wraith.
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
	public static void execute(Map<String, Object> dependencies) {
	}
}
