// Stand-in for GeckoLib's RawAnimation: the animation names to play in order.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    /**
     * Keeps only animation names, unlike GeckoLib, whose stages also carry a loop type.
     */
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(animationName);
        return this;
    }

    public List<String> getAnimationStages() {
        return stages;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RawAnimation raw && raw.stages.equals(stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }
}
