/*
 * Defers one of three static calls, chosen by a kind byte, each taking the same context and two
 * strings. Kind 0 goes to FetchedAppGateKeepersManager.b, 1 goes to FetchedAppSettingsManager.b,
 * and any other value goes to OnDeviceProcessingManager.b.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class FacebookSettingsRunnable implements Runnable {
    public final byte kind;
    public final Context context;
    public final String firstString;
    public final String secondString;

    public FacebookSettingsRunnable(Context context, String str, String str2, byte b) {
        this.kind = b;
        this.context = context;
        this.firstString = str;
        this.secondString = str2;
    }

    /**
     * The three-argument constructor fixes kind at 0, so runnables built with it always make the
     * FetchedAppGateKeepersManager call.
     */
    public FacebookSettingsRunnable(Context context, String str, String str2) {
        this.kind = 0;
        this.firstString = str;
        this.context = context;
        this.secondString = str2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FetchedAppGateKeepersManager.b(this.context, this.firstString, this.secondString);
                return;
            case 1:
                FetchedAppSettingsManager.b(this.context, this.firstString, this.secondString);
                return;
            default:
                OnDeviceProcessingManager.b(this.context, this.firstString, this.secondString);
                return;
        }
    }
}
