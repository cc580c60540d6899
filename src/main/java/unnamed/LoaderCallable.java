/*
 * Callable whose result comes from one of three loaders chosen by a mode byte. Mode 0 is
 * Firebase's FcmBroadcastProcessor with a Context and Intent, mode 1 is LockOnGetVariable with a
 * Callable, and any other mode loads a Lottie composition from an asset for a view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.facebook.internal.LockOnGetVariable;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final byte callableMode;

    /**
     * Its type depends on the mode: a Context, a LockOnGetVariable, or a LottieAnimationView.
     */
    public final Object context;
    /**
     * Its type depends on the mode: an Intent, a Callable, or the asset name String.
     */
    public final Object intent;

    public LoaderCallable(Object context, Object intent, byte callableMode) {
        this.callableMode = callableMode;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object call() throws Exception {
        Object instanceAsync;
        switch (this.callableMode) {
            case 0:
                instanceAsync = FcmBroadcastProcessor.b((Context) this.context, (Intent) this.intent);
                return instanceAsync;

            case 1:
                LockOnGetVariable variable = (LockOnGetVariable) this.context;
                instanceAsync = LockOnGetVariable.a(variable, (Callable) this.intent);
                return instanceAsync;
            
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.context;
                String assetName = (String) this.intent;
                LottieErrorListener failureListener = LottieAnimationView.o;
                // When the view's j flag is false, the composition loads with a null cache key.
                // Otherwise the key is "asset_" plus the name, so "anim.json" becomes
                // "asset_anim.json".
                if (!lottieAnimationView.j) {
                    return LottieCompositionFactory.b(lottieAnimationView.getContext(), assetName, null);
                }
                Context context = lottieAnimationView.getContext();
                HashMap map = LottieCompositionFactory.a;
                LottieResult result;
                result = LottieCompositionFactory.b(context, assetName, "asset_" + assetName);
                return result;
        }
    }
}
