/*
 * Routes a completed Graph API response to one of five static handlers chosen by kind. Each
 * handler gets the stored target and the response.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class DispatchGraphCallback implements GraphRequest.Callback {
    public final byte kind;
    /**
     * Its runtime type must match the cast for the chosen kind: an ArrayList for 0, InstrumentData
     * for 1, a GraphRequest.Callback for 2, a JSON array callback for 3, and a JSON object
     * callback for any other value. A mismatch throws ClassCastException when the response
     * arrives.
     */
    public final Object target;

    public DispatchGraphCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ErrorReportHandler.a((ArrayList) target, graphResponse);
                return;
            case 1:
                ExceptionAnalyzer.a((InstrumentData) target, graphResponse);
                return;
            case 2:
                GraphRequest.a((GraphRequest.Callback) target, graphResponse);
                return;
            case 3:
                GraphRequest.Companion.a((GraphRequest.GraphJSONArrayCallback) target, graphResponse);
                return;
            default:
                GraphRequest.Companion.c((GraphRequest.GraphJSONObjectCallback) target, graphResponse);
                return;
        }
    }
}
