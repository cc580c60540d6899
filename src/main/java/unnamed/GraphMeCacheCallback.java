/*
 * Relays a finished Graph request to `Utility.a` together with the stored cache callback and key.
 * The constructor takes the key first, but `Utility.a` receives the callback first and the key
 * second.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.Utility;

public final class GraphMeCacheCallback implements GraphRequest.Callback {
    public final Utility.GraphMeRequestWithCacheCallback callback;
    public final String key;

    public GraphMeCacheCallback(String str, Utility.GraphMeRequestWithCacheCallback graphMeRequestWithCacheCallback) {
        this.callback = graphMeRequestWithCacheCallback;
        this.key = str;
    }

    @Override // com.facebook.GraphRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        Utility.a(this.callback, this.key, graphResponse);
    }
}
