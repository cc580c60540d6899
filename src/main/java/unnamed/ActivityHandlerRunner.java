/*
 * Runs an ActivityHandler through the IRunActivityHandler callback, picking one of two static
 * ActivityHandler methods by a byte fixed at construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunner implements IRunActivityHandler {
    public final byte kind;

    public ActivityHandlerRunner(byte b) {
        this.kind = b;
    }

    @Override // com.adjust.sdk.IRunActivityHandler
    public final void run(ActivityHandler activityHandler) {
        // Kind 0 calls K; any other kind value calls m.
        switch (this.kind) {
            case 0:
                ActivityHandler.K(activityHandler);
                return;
            default:
                ActivityHandler.m(activityHandler);
                return;
        }
    }
}
