/*
 * Defers one of two static ActivityHandler calls, picked by mode, until a handler is supplied to
 * run.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerTask2 implements IRunActivityHandler {
    public final byte mode;
    public final String first;
    public final String second;

    public ActivityHandlerTask2(String first, String second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run(ActivityHandler handler) {
        // Mode 0 calls z and every other mode value falls through to t; both get the two strings
        // in constructor order, then the handler.
        switch (mode) {
            case 0:
                ActivityHandler.z(first, second, handler);
                break;

            default:
                ActivityHandler.t(first, second, handler);
                break;
        }
    }
}
