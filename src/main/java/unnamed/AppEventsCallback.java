/*
 * Routes a completed GraphRequest response to one of two handlers, chosen by the mode fixed at
 * construction.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;

public final class AppEventsCallback implements GraphRequest.Callback {
    public final byte mode;

    public AppEventsCallback(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Mode 0 hands the response to AppEventsCAPIManager.a; any other mode value takes the
        // default branch.
        switch (mode) {
            case 0:
                AppEventsCAPIManager.a(response);
                break;
            default:
                ((ViewIndexer.Companion) null).a(response);
                break;
        }
    }
}
