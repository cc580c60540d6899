/*
 * Defers an Adjust event call to whichever thread runs this task: run() hands the stored handler
 * and event to one of two static ActivityHandler methods, picked by the kind byte fixed at
 * construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;

public final class AdjustEventTask implements Runnable {
    public final byte $kind;
    public final ActivityHandler handler;
    public final AdjustEvent event;

    public AdjustEventTask(ActivityHandler handler, AdjustEvent event, byte kind) {
        $kind = kind;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        byte kind = $kind;
        AdjustEvent event = this.event;
        ActivityHandler handler = this.handler;
        // Kind 0 selects v; every other value falls through to N.
        switch (kind) {
            case 0:
                ActivityHandler.v(handler, event);
                break;
            default:
                ActivityHandler.N(handler, event);
        }
    }
}
