/*
 * Hands a stored boolean and the received ActivityHandler to one of two static methods, picked by
 * caseId.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunnable implements IRunActivityHandler {
    public final byte caseId;
    public final boolean value;

    public ActivityHandlerRunnable(boolean value, byte caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override // com.adjust.sdk.IRunActivityHandler
    public final void run(ActivityHandler activityHandler) {
        byte caseId = this.caseId;
        boolean value = this.value;
        // A caseId of 0 calls ActivityHandler.L. Every other value falls to the default branch and
        // calls AdjustInstance.a, with the same flag and handler.
        switch (caseId) {
            case 0:
                ActivityHandler.L(value, activityHandler);
                return;
            default:
                AdjustInstance.a(value, activityHandler);
                return;
        }
    }
}
