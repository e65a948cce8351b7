/*
 * Runs the wraith's per-call behaviour. It pins the entity at full health with no effects, counts
 * its age in persistent data and discards it at 2400 calls. While its target is a player it plays
 * two screams on cooldowns, and when it has no target it takes the nearest player. With the config
 * flag and the mobGriefing rule on, it breaks blocks around itself whenever it has any target.
 * From age 2000 on, a player facing it is blinded, smoke and a shriek play, and the wraith is
 * removed; surviving calls end by re-adding its own buffs and slowing its target.
 */
package net.mcreator.iheardittooremastered.procedures;

import java.util.Comparator;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MaternalWraithOnEntityTickUpdateProcedure {
	/**
	 * Every timer below counts calls to this method, not game time, and keeps its value in the
	 * entity's persistent data between calls.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Core Immortality & Status Immunity
		entity.setInvulnerable(true);
		// Reset on every call so the damage-immunity countdown never runs out.
		entity.invulnerableTime = 20;
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(_entity.getMaxHealth());
		// Clears every effect, including the ones added at the end of the previous call; those are
		// re-added below, so they are the only effects the entity carries between calls.
		if (entity instanceof LivingEntity _livingEntity)
			_livingEntity.removeAllEffects();

		// --- [ DYNAMIC LIFESPAN 2 MINUTES / 2400 TICKS - AUTO-DESPAWN & LOG ] ---
		double lifeTicks = entity.getPersistentData().getDouble("wraithLifeTicks");
		// A missing key reads as 0, so the first call stores 1.
		lifeTicks += 1;
		entity.getPersistentData().putDouble("wraithLifeTicks", lifeTicks);

		// Logs once per 20 calls; at 40, for example, it prints (2400 - 40) / 20 = 118 seconds.
		if ((int) lifeTicks % 20 == 0) {
			int remainingSeconds = (2400 - (int) lifeTicks) / 20;
			System.out.println("[HORROR LOG]: Maternal Wraith active. Auto-despawn in: " + remainingSeconds + " seconds.");
		}

		// Expire and delete instantly
		if (lifeTicks >= 2400 && !world.isClientSide()) {
			System.out.println("[HORROR LOG]: Maternal Wraith lifespan expired. Discarding entity safely.");
			entity.discard();
			return;
		}

		// Proximity Scream Cooldown Timer Check
		if (entity.getPersistentData().getDouble("soundCooldown") > 0) {
			// Counts down one per call until the else branch can fire again: set to 80 on call N,
			// it reads 80 down to 1 on calls N+1 to N+80 and 0 on N+81, so the scream repeats at
			// most every 81 calls.
			entity.getPersistentData().putDouble("soundCooldown", entity.getPersistentData().getDouble("soundCooldown") - 1);
		} else {
			// Check if the wraith has an active player target
			LivingEntity target = null;
			if (entity instanceof Mob _mob)
				target = _mob.getTarget();

			// If actively targeting a player, play scream and set cooldown
			if (target instanceof Player) {
				entity.getPersistentData().putDouble("soundCooldown", 80);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// The server call passes no excluded player, so every nearby player hears
						// it; the client branch only plays locally.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:scream")), SoundSource.NEUTRAL, 200, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:scream")), SoundSource.NEUTRAL, 200, 1, false);
					}
				}
			}
		}

		// Proximity Scream1 Cooldown Timer Check
		if (entity.getPersistentData().getDouble("soundCooldown2") > 0) {
			// Both counters start at 0 and are set and decremented on the same calls, so the two
			// screams always play together.
			entity.getPersistentData().putDouble("soundCooldown2", entity.getPersistentData().getDouble("soundCooldown2") - 1);
		} else {
			// Check if the wraith has an active player target
			LivingEntity _targetCheck = null;
			if (entity instanceof Mob _mob)
				_targetCheck = _mob.getTarget();

			// If actively targeting a player, play scream1 and set cooldown
			if (_targetCheck instanceof Player) {
				entity.getPersistentData().putDouble("soundCooldown2", 80);
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:scream1")), SoundSource.NEUTRAL, 200, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:scream1")), SoundSource.NEUTRAL, 200, 1, false);
					}
				}
			}
		}

		// AI Targeting and Fast Chase Execution
		if (entity instanceof Mob _mobTarget) {
			// Only an idle mob picks a target; an existing target, player or not, is kept.
			if (_mobTarget.getTarget() == null) {
				// Seek nearest player within a 1024-block box if idle
				Player nearestPlayer = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 1024, 1024, 1024), p -> true).stream().sorted(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z)))
						.findFirst().orElse(null);
				if (nearestPlayer != null) {
					_mobTarget.setTarget(nearestPlayer);
				}
			}
		}

		// --- [ HORROR GRIEFING: TERRAIN BREAKING ] ---
		if (HorrorModConfigConfiguration.CAN_MATERNAL_WRAITH_BREAK_BLOCKS.get() && world.getLevelData().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING) && !world.isClientSide()) {
			LivingEntity targetEnt = null;
			if (entity instanceof Mob _mobGriefing)
				targetEnt = _mobGriefing.getTarget();

			// Any living target counts here, not only players.
			if (targetEnt != null)
				breakBlocksAround(world, entity);
		}

		// --- [ LATE-LIFE SIGHT CHECK - SCARE, SMOKE, DESPAWN & LOG ] ---
		if (lifeTicks >= 2000) {
			// Same 512-block reach as the targeting step, ordered by squared distance through a
			// small anonymous comparator helper.
			Player closestPlayer = world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 1024, 1024, 1024), p -> true).stream().sorted(new Object() {
				Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
					return Comparator.comparingDouble(e -> e.distanceToSqr(_x, _y, _z));
				}
			}.compareDistOf(x, y, z)).findFirst().orElse(null);
			if (closestPlayer != null) {
				// Check whether the nearest player is looking at the wraith
				Vec3 playerEyePos = closestPlayer.getEyePosition(1.0F);
				// Aims at the middle of the wraith's hitbox height.
				Vec3 wraithPos = new Vec3(entity.getX(), entity.getY() + entity.getBbHeight() / 2.0, entity.getZ());
				Vec3 dirToWraith = wraithPos.subtract(playerEyePos).normalize();
				Vec3 playerLookDir = closestPlayer.getViewVector(1.0F).normalize();
				// Both vectors are unit length, so the dot product is the cosine of the angle
				// between gaze and wraith; above 0.91 means within roughly 24 degrees of straight
				// ahead. Only direction counts, and blocks in between are not tested.
				double dotProduct = playerLookDir.dot(dirToWraith);

				if (dotProduct > 0.91 && !world.isClientSide()) {
					// The scare that follows applies 175 ticks of blindness at amplifier 0 with
					// its particles hidden.
					System.out.println("[HORROR LOG]: Player spotted Maternal Wraith! Triggering jumpscare.");

					// Execute Blindness scare
					closestPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 175, 0, false, false));

					// Burst out a cloud of large smoke
					if (world instanceof ServerLevel _level) {
						// 20 particles around mid-height, spread 0.3, 0.5 and 0.3 on the axes,
						// with speed 0.15.
						_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY() + entity.getBbHeight() / 2.0, entity.getZ(), 20, 0.3, 0.5, 0.3, 0.15);
					}

					// Play the spotted shriek
					if (world instanceof Level _level) {
						// A missing sound is skipped; the null player argument lets every nearby
						// player hear it.
						SoundEvent _sndsup = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("i_heard_it_too_remastered:stalker_spotted"));
						if (_sndsup != null) {
							_level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), _sndsup, SoundSource.HOSTILE, 1.0f, 1.0f);
						}
					}

					// Returning here keeps the buff and slow steps below from touching a removed
					// entity.
					entity.discard();
					return;
				}
			}
		}
		// High Velocity State Tracking Modifier Buffs
		if (entity instanceof LivingEntity _entLive) {
			// A step height of 2.5 lets it walk up two-block ledges without jumping.
			if (_entLive.getAttribute(Attributes.STEP_HEIGHT) != null)
				_entLive.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(2.5);
		}
		if (entity instanceof LivingEntity _entLiving) {
			if (!_entLiving.level().isClientSide)
				_entLiving.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 7, false, false));
		}
		Entity targetToSlow = null;
		if (entity instanceof Mob _mobSlow)
			targetToSlow = _mobSlow.getTarget();
		// A 1-tick Slowness at amplifier 3 is renewed on every call, so the target stays slowed
		// only while it remains this mob's target.
		if (targetToSlow instanceof LivingEntity _entLiving && !targetToSlow.level().isClientSide) {
			_entLiving.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 1, 3, false, false));
		}
		if (entity instanceof LivingEntity _entLiving) {
			// Regeneration level 2 is re-added each call, on top of the health reset at the top.
			if (!_entLiving.level().isClientSide)
				_entLiving.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1, false, false));
		}
	}

	/**
	 * Breaks every breakable block in and around the entity's hitbox; the stalker run uses it too.
	 */
	public static void breakBlocksAround(LevelAccessor world, Entity entity) {
		// The box reaches half a block past the hitbox on each side and above. For example, width
		// 0.6 at x = 10.0 gives floor(9.2) = 9 to floor(10.8) = 10, two columns, and height 2.0 at
		// y = 64.0 gives layers 64 to 66.
		int xmn = Mth.floor(entity.getX() - (entity.getBbWidth() / 2D) - 0.5);
		int xmx = Mth.floor(entity.getX() + (entity.getBbWidth() / 2D) + 0.5);
		int ymn = Mth.floor(entity.getY());
		int ymx = Mth.floor(entity.getY() + entity.getBbHeight() + 0.5);
		int zmn = Mth.floor(entity.getZ() - (entity.getBbWidth() / 2D) - 0.5);
		int zmx = Mth.floor(entity.getZ() + (entity.getBbWidth() / 2D) + 0.5);

		for (int i = xmn; i <= xmx; i++) {
			for (int j = ymn; j <= ymx; j++) {
				for (int k = zmn; k <= zmx; k++) {
					BlockPos pos = new BlockPos(i, j, k);
					BlockState state = world.getBlockState(pos);
					// A negative destroy speed marks unbreakable blocks such as bedrock, so those
					// and air are skipped; destroyBlock drops items and credits the entity as
					// breaker.
					if (!state.isAir() && state.getDestroySpeed(world, pos) >= 0) {
						world.destroyBlock(pos, true, entity);
					}
				}
			}
		}
	}
}
