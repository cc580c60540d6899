/*
 * Defers passing an AdjustThirdPartySharing to an ActivityHandler until the handler runs this
 * task; the mode chooses the static entry point.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.IRunActivityHandler;

public final class ThirdPartySharingTask implements IRunActivityHandler {
    public final byte mode;

    public final AdjustThirdPartySharing sharing;

    public ThirdPartySharingTask(AdjustThirdPartySharing sharing_param, byte mode_param) {
        mode = mode_param;
        sharing = sharing_param;
    }

    @Override
    public final void run(ActivityHandler handler) {
        // Mode 0 calls ActivityHandler.H, and every other mode calls AdjustInstance.b, with the
        // same sharing object and handler.
        switch (mode) {
            case 0:
                ActivityHandler.H(sharing, handler);
                break;

            default:
                AdjustInstance.b(sharing, handler);
                break;
        }
    }
}
