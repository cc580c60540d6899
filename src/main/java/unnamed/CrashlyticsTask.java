/*
 * Runnable that hands a captured CrashlyticsCore and SettingsProvider to one of two static
 * CrashlyticsCore methods, picked by the mode byte given at construction.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsTask implements Runnable {
    public final byte mode;
    public final CrashlyticsCore core;
    public final SettingsProvider settings;

    public CrashlyticsTask(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, byte b) {
        this.mode = b;
        this.core = crashlyticsCore;
        this.settings = settingsProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        SettingsProvider settingsProvider = this.settings;
        CrashlyticsCore crashlyticsCore = this.core;
        // Only mode 0 takes the first call. Every other value, negative ones included, goes to the
        // default.
        switch (b) {
            case 0:
                CrashlyticsCore.j(crashlyticsCore, settingsProvider);
                return;
            default:
                CrashlyticsCore.f(crashlyticsCore, settingsProvider);
                return;
        }
    }
}
