/*
 * Passes a Graph API response, together with a bolts TaskCompletionSource, on to a tournament
 * class when the request completes. Type 0 goes to a static method on TournamentFetcher, and any
 * other type to one on TournamentUpdater.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.gamingservices.TournamentFetcher;
import com.facebook.gamingservices.TournamentUpdater;

public final class GraphCompletionHandler implements GraphRequest.Callback {
    public final byte type;
    public final TaskCompletionSource source;

    public GraphCompletionHandler(TaskCompletionSource taskCompletionSource, byte type) {
        this.type = type;
        this.source = taskCompletionSource;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.type) {
            case 0:
                TournamentFetcher.a(this.source, graphResponse);
                return;
            default:
                TournamentUpdater.a(this.source, graphResponse);
                return;
        }
    }
}
