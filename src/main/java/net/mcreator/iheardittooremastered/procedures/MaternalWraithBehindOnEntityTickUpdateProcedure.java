package net.mcreator.iheardittooremastered.procedures;

import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class MaternalWraithBehindOnEntityTickUpdateProcedure {

	@EventBusSubscriber
	public static class EntityTickEventHook {
		@SubscribeEvent
		public static void onEntityTick(EntityTickEvent.Post event) {
			// Grab the ticking entity from the event
			Entity entity = event.getEntity();

			// Only handle living mobs on the server side
			if (!(entity instanceof Mob horrorMob) || !horrorMob.isAlive() || entity.level().isClientSide()) {
				return;
			}

			// Only the maternal wraith entity type runs this logic
			String entityID = BuiltInRegistries.ENTITY_TYPE.getKey(horrorMob.getType()).toString();
			if (!entityID.equals("i_heard_it_too_remastered:maternal_wraith_behind"))
				return;

			ServerLevel level = (ServerLevel) horrorMob.level();
			// An existing target is reused, and the nearest-player search runs only when none is
			// set.
			ServerPlayer targetPlayer = (ServerPlayer) horrorMob.getTarget();

			// Protect monster from taking direct physical interaction damage
			if (!horrorMob.isInvulnerable()) {
				horrorMob.setInvulnerable(true);
			}

			// Search for nearest player if target is null
			if (targetPlayer == null) {
				// Null when no player is within 50 blocks. In that case this tick does nothing
				// beyond the invulnerability above.
				targetPlayer = (ServerPlayer) level.getNearestPlayer(horrorMob, 50.0);
				if (targetPlayer != null) {
					horrorMob.setTarget(targetPlayer);
				}
			}

			if (targetPlayer != null && targetPlayer.isAlive()) {
				double distance = horrorMob.distanceTo(targetPlayer);

				// MOVEMENT: Slow, steady relentless forward pursuit
				if (distance > 3.5) {
					double dx = targetPlayer.getX() - horrorMob.getX();
					double dy = targetPlayer.getY() - horrorMob.getY();
					double dz = targetPlayer.getZ() - horrorMob.getZ();

					double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
					if (len > 0) {
						dx /= len;
						dy /= len;
						dz /= len;
					}
					double speed = 0.25; // Blocks moved per tick
					// Moves by direct position steps rather than pathfinding, including the
					// vertical part. 0.25 per tick is 5 blocks per second straight at the player.
					horrorMob.teleportTo(horrorMob.getX() + (dx * speed), horrorMob.getY() + (dy * speed), horrorMob.getZ() + (dz * speed));
				}

				// LOCK EYEBALLS TO PLAYER AT ALL TIMES
				horrorMob.lookAt(targetPlayer, 180.0F, 180.0F);
				// Copying the head yaw into entity and body yaw turns the whole model, not just
				// the head.
				horrorMob.setYRot(horrorMob.getYHeadRot());
				horrorMob.setYBodyRot(horrorMob.getYHeadRot());
				horrorMob.getLookControl().setLookAt(targetPlayer, 180.0F, 180.0F);

				// LINE OF SIGHT DETECTION
				Vec3 playerLookVec = targetPlayer.getLookAngle().normalize();
				// Points from the player's eyes to the wraith's eyes.
				Vec3 monsterPosVec = new Vec3(horrorMob.getX() - targetPlayer.getX(), horrorMob.getEyeY() - targetPlayer.getEyeY(), horrorMob.getZ() - targetPlayer.getZ()).normalize();
				// Both vectors are unit length, so this is the cosine of the angle between them.
				// 0.3 gives a cone about 145 degrees wide.
				double gazeDotProduct = playerLookVec.dot(monsterPosVec);

				// REMOVAL: Is the creature within about 72 degrees of the player's view direction?
				if (gazeDotProduct > 0.3) {
					// Trigger custom sound resource effect
					level.playSound(null, horrorMob.getX(), horrorMob.getY(), horrorMob.getZ(),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", "stalker_bonecrack")),
							SoundSource.HOSTILE, 1.0F, 1.0F);

					// Fire off darkness smoke cloud effects
					level.sendParticles(ParticleTypes.LARGE_SMOKE, horrorMob.getX(), horrorMob.getY() + 1.0, horrorMob.getZ(), 25, 0.25, 0.5, 0.25, 0.05);

					// Clear invulnerability and remove the entity
					horrorMob.setInvulnerable(false);
					// discard removes the mob without a death, so there are no drops or death
					// animation.
					horrorMob.discard();
				}
			}
		}
	}

	public static void execute() {
	}

	public static void execute(Map<String, Object> dependencies) {
	}

	public static void execute(LevelAccessor world, Entity entity) {
	}
}
