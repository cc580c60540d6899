/*
 * Defers a call into CrashlyticsCore with a captured timestamp and message. Kind 0 runs the static
 * method e and any other kind runs a; both receive the core, timestamp and message in that order.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsRunnable implements Runnable {
    public final byte kind;
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String message;

    public CrashlyticsRunnable(CrashlyticsCore crashlyticsCore, long timestamp, String message, byte kind) {
        this.kind = kind;
        this.core = crashlyticsCore;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CrashlyticsCore.e(this.core, this.timestamp, this.message);
                return;
            default:
                CrashlyticsCore.a(this.core, this.timestamp, this.message);
                return;
        }
    }
}
