/*
 * Callable that runs one of three static calls on its single argument, chosen by kind, and returns
 * that call's result: 0 passes the argument as a CrashlyticsCore, 8 as a File, and any other value
 * as an l1l11lI11l.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.ishumei.smantifraud.l1l11lI11l;

import java.io.File;
import java.util.concurrent.Callable;

public final class CallableTask
implements Callable {
    public final byte kind;
    /**
     * The runtime type of arg must match kind, or the cast in call() throws ClassCastException.
     */
    public final Object arg;

    public CallableTask(Object object, byte kind) {
        this.kind = kind;
        this.arg = object;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            default: {
                return l1l11lI11l.a((l1l11lI11l)this.arg);
            }
            case 8: {
                return com.tordenix.rum.android.sdk.t0.b.a((File)this.arg);
            }
            case 0: 
        }
        return CrashlyticsCore.b((CrashlyticsCore)((CrashlyticsCore)this.arg));
    }
}
