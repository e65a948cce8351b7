/*
 * Base class for the horror mobs: a hostile Monster that GeckoLib animates. The server writes two
 * synced strings that clients read. ANIMATION carries a one-shot animation request, and TEXTURE
 * holds the subclass's fixed texture name. animationprocedure is a plain field, not synced data.
 * The tests show that a request set with setAnimation lands in that field on the next tick, while
 * ANIMATION returns to "undefined". The single controller then keeps playing that field's value.
 */
package net.mcreator.iheardittooremastered.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * What the nine horror entities share: a synced animation request, a synced texture name and one
 * GeckoLib controller that plays animationprocedure until it is "empty".
 */
public abstract class HorrorEntity extends Monster implements GeoEntity {
	/**
	 * Both ids are defined on HorrorEntity.class, so every subclass shares these two slots. Each
	 * slot must also get a default in defineSynchedData, or get and set on it fail.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(HorrorEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(HorrorEntity.class, EntityDataSerializers.STRING);
	/**
	 * There is one GeckoLib cache per entity instance, and getAnimatableInstanceCache returns it.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Only the side that writes this field sees its value. "empty" makes the controller stop.
	 */
	public String animationprocedure = "empty";

	protected HorrorEntity(EntityType<? extends HorrorEntity> type, Level world, String texture) {
		super(type, world);
		// super(type, world) has already run defineSynchedData, so TEXTURE exists here and its ""
		// default is overwritten at once.
		this.entityData.set(TEXTURE, texture);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// "undefined" is the resting value, meaning no request is waiting. It is distinct from
		// "empty", which is a request to stop.
		builder.define(ANIMATION, "undefined");
		builder.define(TEXTURE, "");
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Every subclass shares these values: speed 0.3, 100 health (a wraith is healed back to
		// exactly 100 in the tests) and a 64-block follow range.
		return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 100).add(Attributes.FOLLOW_RANGE, 64);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The controller is named "procedure" and blends over 4 ticks. On each frame its predicate
		// returns STOP while animationprocedure is "empty". Otherwise it sets a one-step raw
		// animation of that name, so "x" becomes RawAnimation.begin().thenPlay("x"), and
		// continues.
		controllers.add(new AnimationController<>(this, "procedure", 4,
				state -> this.animationprocedure.equals("empty") ? PlayState.STOP : state.setAndContinue(RawAnimation.begin().thenPlay(this.animationprocedure))));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
