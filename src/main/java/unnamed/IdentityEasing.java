/*
 * Linear easing: a returns the input fraction unchanged, so 0.25 maps to 0.25 and the animation
 * advances at constant speed.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class IdentityEasing implements Easing {
    @Override
    public final float a(float fraction) {
        IdentityEasing linearEasing = EasingKt.a;
        return fraction;
    }
}
