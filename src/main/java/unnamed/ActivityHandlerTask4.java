/*
 * Runnable that, when run, calls one of nine static ActivityHandler methods with the captured flag
 * and handler, chosen by the mode byte fixed at construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask4 implements Runnable {
    public final byte mode;
    public final ActivityHandler handler;
    public final boolean flag;

    public ActivityHandlerTask4(ActivityHandler activityHandler, boolean flag, byte b) {
        this.mode = b;
        this.handler = activityHandler;
        this.flag = flag;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        boolean flag = this.flag;
        ActivityHandler activityHandler = this.handler;
        // Modes 1 to 7 each have their own call. Mode 0 falls out of the switch to the call after
        // it. Any other value, negative ones included, takes the default branch.
        switch (b) {
            default: {
                ActivityHandler.e(flag, activityHandler);
                return;
            }
            case 7: {
                ActivityHandler.Z(flag, activityHandler);
                return;
            }
            case 6: {
                ActivityHandler.R(flag, activityHandler);
                return;
            }
            case 5: {
                ActivityHandler.c(flag, activityHandler);
                return;
            }
            case 4: {
                ActivityHandler.p(flag, activityHandler);
                return;
            }
            case 3: {
                ActivityHandler.n(flag, activityHandler);
                return;
            }
            case 2: {
                ActivityHandler.l(flag, activityHandler);
                return;
            }
            case 1: {
                ActivityHandler.k(flag, activityHandler);
                return;
            }
            case 0: 
        }
        // Reached only for mode 0, since every other case returns first.
        ActivityHandler.T(flag, activityHandler);
    }
}
