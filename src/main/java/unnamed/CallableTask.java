package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.midazo.faceunity.utils.egl.TextureProcessHelper;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.ishumei.smantifraud.SubCollector;
import com.ishumei.smantifraud.l1l11lI11l;
import com.tencent.qgame.animplayer.util.ThreadTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Wraps one of several background jobs; kind picks the job and how arg is cast. A kind paired with
 * the wrong arg type throws ClassCastException when called.
 */
public final class CallableTask
implements Callable {
    public final byte kind;
    public final Object arg;

    public CallableTask(Object object, byte kind) {
        this.kind = kind;
        this.arg = object;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            default: {
                // Any kind not listed, including negatives and 10 upward, lands here.
                return l1l11lI11l.a((l1l11lI11l)this.arg);
            }
            case 9: {
                return ((SubCollector)this.arg).collect();
            }
            case 8: {
                return com.tordenix.rum.android.sdk.t0.b.a((File)this.arg);
            }
            case 7: {
                return ((com.tordenix.rum.android.sdk.s0.a)this.arg).s();
            }
            case 6: {
                return ThreadTask.a((Function0)this.arg);
            }
            case 5: {
                return TextureProcessHelper.b((TextureProcessHelper)this.arg);
            }
            case 4: {
                // Wraps an already-built composition as a successful result, so nothing is parsed.
                LottieComposition composition = (LottieComposition)this.arg;
                HashMap cache = LottieCompositionFactory.a;
                return new LottieResult<>(composition);
            }
            case 3: {
                return LottieCompositionFactory.c((ByteArrayInputStream)this.arg, null);
            }
            case 2: {
                return FirebaseInstallations.a((FirebaseInstallations)this.arg);
            }
            case 1: {
                return FacebookSdk.d((FacebookSdk.InitializeCallback)this.arg);
            }
            // Kind 0 falls through to the Crashlytics call below the switch.
            case 0: 
        }
        return CrashlyticsCore.b((CrashlyticsCore)((CrashlyticsCore)this.arg));
    }
}
