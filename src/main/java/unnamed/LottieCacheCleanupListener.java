/*
 * Handles the outcome of a Lottie composition load. On either outcome it removes vel from
 * LottieCompositionFactory.a and then sets the shared flag vel2 to true. Type 0 casts the result
 * to LottieComposition and any other type casts it to Throwable. Beyond the cast, which throws on
 * a mismatched class, the value is not used.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieCacheCleanupListener implements LottieListener {
    public final byte type;
    public final String vel;
    public final AtomicBoolean vel2;

    public LottieCacheCleanupListener(String str, AtomicBoolean atomicBoolean, byte type) {
        this.type = type;
        this.vel = str;
        this.vel2 = atomicBoolean;
    }

    @Override
    public final void onResult(Object result) {
        byte type = this.type;
        AtomicBoolean vel2 = this.vel2;
        String vel = this.vel;
        switch(type) {
        case (byte)0:
            LottieComposition composition = (LottieComposition)result;
            LottieCompositionFactory.a.remove(vel);
            vel2.set(true);
            break;
        default:
            Throwable error = (Throwable)result;
            LottieCompositionFactory.a.remove(vel);
            vel2.set(true);
        }

    }
}
