/*
 * Runnable that passes its stored handler, flag and string to one of two static ActivityHandler
 * methods chosen by kind: 0 calls M, and any other value calls s.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask
implements Runnable {
    public final byte kind;
    public final ActivityHandler handler;
    public final boolean enabled;
    public final String text;

    public ActivityHandlerTask(ActivityHandler activityHandler, boolean enabled, String string, byte kind) {
        this.kind = kind;
        this.handler = activityHandler;
        this.enabled = enabled;
        this.text = string;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ActivityHandler.s(this.handler, this.enabled, this.text);
                return;
            }
            // Case 0 has no body and drops out of the switch to the call below, while every other
            // kind returns early from default.
            case 0: 
        }
        ActivityHandler.M(this.handler, this.enabled, this.text);
    }
}
