/*
 * GraphRequest callback that passes the response, together with its dialog, to one of two static
 * DeviceAuthDialog methods: kind 0 goes to G, and any other kind goes to E.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.DeviceAuthDialog;

public final class DeviceAuthCallback
implements GraphRequest.Callback {
    public final byte kind;
    public final DeviceAuthDialog dialog;

    public DeviceAuthCallback(DeviceAuthDialog deviceAuthDialog, byte kind) {
        this.kind = kind;
        this.dialog = deviceAuthDialog;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.kind) {
            default: {
                DeviceAuthDialog.E(this.dialog, graphResponse);
                return;
            }
            // The empty case 0 leaves the switch and reaches the G call below.
            case 0: 
        }
        DeviceAuthDialog.G(this.dialog, graphResponse);
    }
}
