/*
 * Wraps a stored string as an IRunActivityHandler callback. When run with an ActivityHandler, it
 * passes the string and that handler to one of two static ActivityHandler methods: type 0 picks
 * the first, and any other type picks the second.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunnable2 implements IRunActivityHandler {
    public final String value;
    public final byte type;

    public ActivityHandlerRunnable2(String str, byte type) {
        this.type = type;
        this.value = str;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        String str = this.value;
        switch (this.type) {
            case 0:
                ActivityHandler.O(str, activityHandler);
                return;
            default:
                ActivityHandler.V(str, activityHandler);
                return;
        }
    }
}
