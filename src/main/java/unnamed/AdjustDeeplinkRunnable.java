/*
 * Defers one of four static ActivityHandler calls until the runnable executes. The handler, deep
 * link and timestamp are captured at construction and passed along unchanged, and the byte kind
 * picks which call runs.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustDeeplink;

public final class AdjustDeeplinkRunnable implements Runnable {
    public final byte kind;
    public final ActivityHandler handler;
    public final AdjustDeeplink deeplink;
    /**
     * All fields are final, so a queued runnable passes on exactly the values it was built with.
     */
    public final long timestamp;

    public AdjustDeeplinkRunnable(ActivityHandler activityHandler, AdjustDeeplink adjustDeeplink, long timestamp, byte kind) {
        this.kind = kind;
        this.handler = activityHandler;
        this.deeplink = adjustDeeplink;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ActivityHandler.X(this.handler, this.deeplink, this.timestamp);
                return;
            case 1:
                ActivityHandler.I(this.handler, this.deeplink, this.timestamp);
                return;
            case 2:
                ActivityHandler.A(this.handler, this.deeplink, this.timestamp);
                return;
            default:
                ActivityHandler.x(this.handler, this.deeplink, this.timestamp);
                return;
        }
    }
}
