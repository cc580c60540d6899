/*
 * Builds a Lottie composition for a resource id inside a Callable, so the load can run away from
 * the caller's thread. The view's j flag decides the second argument: either a value from
 * LottieCompositionFactory.h for the context and id, or null.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieLoadTask implements Callable {
    public final LottieAnimationView animationView;
    public final int resId;

    public LottieLoadTask(LottieAnimationView lottieAnimationView, int i2) {
        this.animationView = lottieAnimationView;
        this.resId = i2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object ignored = LottieAnimationView.o;
        LottieAnimationView lottieAnimationView = this.animationView;
        boolean z = lottieAnimationView.j;
        int i2 = this.resId;
        if (!z) {
            return LottieCompositionFactory.e(lottieAnimationView.getContext(), null, i2);
        }
        // The context is read once here and reused for both factory calls in this branch.
        Context context = lottieAnimationView.getContext();
        return LottieCompositionFactory.e(context, LottieCompositionFactory.h(context, i2), i2);
    }
}
