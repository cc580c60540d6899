/*
 * Lottie animation listener that, on each value change, sets the layer's x to whether r.l() is
 * exactly 1.0F. It asks o to invalidate itself only when x actually flips.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerAnimationListener
implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerAnimationListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer layer = this.layer;
        boolean visible;
        // This is an exact float comparison, so 0.999F gives false and only 1.0F gives true.
        if (layer.r.l() == 1.0F) {
            visible = true;
        } else {
            visible = false;
        }
        // Comparing first means repeated equal values cause no invalidateSelf call.
        if (visible != layer.x) {
            layer.x = visible;
            layer.o.invalidateSelf();
        }
    }
}
