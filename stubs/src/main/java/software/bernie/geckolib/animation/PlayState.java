// Stand-in for GeckoLib's PlayState: keep playing or stop.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
