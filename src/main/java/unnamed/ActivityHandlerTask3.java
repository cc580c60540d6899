/*
 * Wraps an ActivityHandler in a Runnable whose run method calls exactly one static ActivityHandler
 * method on it, chosen by the type byte fixed at construction. Types 0 through 7 each map to their
 * own method, and any other value reaches the default branch.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask3 implements Runnable {
    public final ActivityHandler handler;
    public final byte type;

    public ActivityHandlerTask3(ActivityHandler activityHandler, byte type) {
        this.type = type;
        this.handler = activityHandler;
    }

    @Override
    public final void run() {
        ActivityHandler activityHandler = this.handler;
        // The byte is matched by value, so a type such as 8 or -1 raises no error; it silently
        // runs the default call.
        switch (this.type) {
            case 0:
                ActivityHandler.B(activityHandler);
                return;
            case 1:
                ActivityHandler.i(activityHandler);
                return;
            case 2:
                ActivityHandler.Q(activityHandler);
                return;
            case 3:
                ActivityHandler.y(activityHandler);
                return;
            case 4:
                ActivityHandler.P(activityHandler);
                return;
            case 5:
                ActivityHandler.j(activityHandler);
                return;
            case 6:
                ActivityHandler.C(activityHandler);
                return;
            case 7:
                ActivityHandler.u(activityHandler);
                return;
            default:
                ActivityHandler.a(activityHandler);
                return;
        }
    }
}
