// Stand-in for GeckoLib's GeoModel: names an animatable's geometry, texture and animation files and runs its controllers.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public void handleAnimations(T animatable, long instanceId) {
        animatable.getAnimatableInstanceCache().getManagerForId(instanceId).getAnimationControllers().values().forEach(AnimationController::process);
    }
}
