/*
 * Packs an ActivityHandler, a string and a kind so that one of three static ActivityHandler
 * methods runs later, on whichever thread executes this Runnable. Kinds 0 and 1 each pick their
 * own method, and every other kind takes the default.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerRunnable3 implements Runnable {
   public final byte kind;
    public final ActivityHandler handler;
   public final String text;

    public ActivityHandlerRunnable3(ActivityHandler handler, String text, byte kind) {
        super();
        this.kind = kind;
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String text = this.text;
        ActivityHandler handler = this.handler;
        switch (kind) {
            case 0:
                ActivityHandler.d(text, handler);
                return;
            case 1:
                ActivityHandler.h(text, handler);
                return;
            default:
                ActivityHandler.o(text, handler);
        }
    }

}
