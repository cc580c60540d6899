/*
 * Defers one of two static ActivityHandler calls that take a key, a value and the handler, so the
 * call runs later on whatever thread runs this Runnable.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerRunnable4 implements Runnable {
    public final byte kind;
    public final ActivityHandler handler;
    public final String key;
    public final String value;

    public ActivityHandlerRunnable4(ActivityHandler activityHandler, String key, String value, byte kind) {
        this.kind = kind;
        this.handler = activityHandler;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        String value = this.value;
        String key = this.key;
        ActivityHandler activityHandler = this.handler;
        // Kind 0 calls G, and every other kind value, not only 1, falls to W. Both get the same
        // key, value and handler in the same order.
        switch (kind) {
            case 0:
                ActivityHandler.G(key, value, activityHandler);
                return;
            default:
                ActivityHandler.W(key, value, activityHandler);
                return;
        }
    }
}
