/*
 * Facebook GraphRequest callback that forwards the completed response, together with four captured
 * objects, to one of three static handlers. The handler is chosen by a mode byte, and the types
 * the objects are cast to depend on that mode.
 */
package unnamed;

import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushStatistics;
import com.facebook.appevents.SessionEventsState;
import com.facebook.login.DeviceAuthDialog;

import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

// com.facebook.GraphRequest.Callback
public final class GraphResponseCallback implements GraphRequest.Callback {

    /**
     * 0 routes to AccessTokenManager.d, 1 to AppEventQueue.a, and any other value to
     * DeviceAuthDialog.F.
     */
    public final byte mode;

    /**
     * Each of these four fields is cast to the parameter type of the selected handler, so a
     * mismatch with the mode throws ClassCastException in onCompleted.
     */
    public final Object target;
    public final Object payload;
    public final Object middle;
    public final Object extra;

    public GraphResponseCallback(Object target, Object payload, Object middle, Object extra, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.middle = middle;
        this.extra = extra;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.mode) {
            case 0:
                AccessTokenManager.d((AtomicBoolean) this.target, (HashSet) this.payload, (HashSet) this.middle, (HashSet) this.extra, graphResponse);
                return;
            case 1:
                AppEventQueue.a((AccessTokenAppIdPair) this.target, (GraphRequest) this.payload, (SessionEventsState) this.middle, (FlushStatistics) this.extra, graphResponse);
                return;
            default:
                // Here target is the DeviceAuthDialog itself, payload a String and the last two
                // fields Dates.
                DeviceAuthDialog.F((DeviceAuthDialog) this.target, (String) this.payload, (Date) this.middle, (Date) this.extra, graphResponse);
        }
    }
}
