/*
 * Passes a pair of strings to one of three static handlers on a later run: kind 0 goes to the
 * activity-lifecycle capture service, kind 1 to the Facebook UserDataStore, and any other kind to
 * the suggested-events click listener companion. first and second are always passed in that order.
 */
package unnamed;

import com.tordenix.rum.capture.activity.CaptureActivityLifecycleService;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class StringDispatchRunnable implements Runnable {
    public final byte kind;
    public final String first;
    public final String second;

    public StringDispatchRunnable(String first, String second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CaptureActivityLifecycleService.a(this.first, this.second);
                return;
            case 1:
                UserDataStore.a(this.first, this.second);
                return;
            default:
                ViewOnClickListener.Companion.a(this.first, this.second);
        }
    }
}
