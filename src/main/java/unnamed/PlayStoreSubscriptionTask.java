/*
 * Runnable that carries a Play Store subscription and its ActivityHandler so the handling can run
 * later, on whichever thread executes it; the mode byte picks between two static ActivityHandler
 * entry points that each take the handler and the subscription.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStoreSubscription;

public final class PlayStoreSubscriptionTask implements Runnable {
    public final ActivityHandler handler;
    public final AdjustPlayStoreSubscription subscription;
    public final byte mode;

    public PlayStoreSubscriptionTask(ActivityHandler activityHandler, AdjustPlayStoreSubscription adjustPlayStoreSubscription, byte mode) {
        this.mode = mode;
        this.handler = activityHandler;
        this.subscription = adjustPlayStoreSubscription;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        AdjustPlayStoreSubscription adjustPlayStoreSubscription = this.subscription;
        ActivityHandler activityHandler = this.handler;
        // Mode 0 calls E; every other value calls w.
        switch (mode) {
            case 0:
                ActivityHandler.E(activityHandler, adjustPlayStoreSubscription);
                return;
            default:
                ActivityHandler.w(activityHandler, adjustPlayStoreSubscription);
                return;
        }
    }
}
