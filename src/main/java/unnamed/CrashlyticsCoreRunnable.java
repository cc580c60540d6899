/*
 * Defers one of two static CrashlyticsCore calls that take the core, a key and a value, so the
 * call runs later on whatever thread runs this Runnable.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsCoreRunnable implements Runnable {
    public final byte kind;
    public final String key;
    public final CrashlyticsCore core;
    public final String value;

    public CrashlyticsCoreRunnable(CrashlyticsCore crashlyticsCore, String key, String value, byte kind) {
        this.kind = kind;
        this.core = crashlyticsCore;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        String value = this.value;
        String key = this.key;
        CrashlyticsCore crashlyticsCore = this.core;
        // Kind 0 calls g, and every other kind value falls to k. Both get the core first, then the
        // key and the value.
        switch (kind) {
            case 0:
                CrashlyticsCore.g(crashlyticsCore, key, value);
                return;
            default:
                CrashlyticsCore.k(crashlyticsCore, key, value);
                return;
        }
    }
}
