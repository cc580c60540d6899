/*
 * Thin static wrappers over platform window-inset and view calls added in API 29. Callers build a
 * WindowInsets through a builder: create one, apply any of the inset setters, then build it.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public abstract class Api29WindowInsetsHelper
{
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }
    
    /**
     * Starts the builder from the given insets, so only the values later passed to an apply method
     * differ from them.
     */
    public static WindowInsets.Builder createBuilderFrom(final WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
    
    /**
     * Takes the visibility before the view, the reverse of the other helpers' builder-first order.
     */
    public static void applyTransitionVisibility(final int transitionVisibility, final View view) {
        view.setTransitionVisibility(transitionVisibility);
    }
    
    public static void applySystemWindowInsets(final WindowInsets.Builder builder, final Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }
    
    public static void applyStableInsets(final WindowInsets.Builder builder, final Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
    
    public static void applySystemGestureInsets(final WindowInsets.Builder builder, final Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }
    
    public static void applyMandatorySystemGestureInsets(final WindowInsets.Builder builder, final Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }
    
    public static void applyTappableElementInsets(final WindowInsets.Builder builder, final Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }
}
