/*
 * Defers a CompositeVapRequest to one of two static CompositeVapPlayer entry points, chosen by a
 * kind byte. Kind 0 calls a, and any other value calls b.
 */
package unnamed;

import com.tencent.qgame.animplayer.CompositeVapPlayer;
import com.tencent.qgame.animplayer.CompositeVapRequest;

public final class CompositeVapRunnable implements Runnable {
    public final byte kind;
    public final CompositeVapRequest request;

    public CompositeVapRunnable(CompositeVapRequest compositeVapRequest, byte b) {
        this.kind = b;
        this.request = compositeVapRequest;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CompositeVapPlayer.a(this.request);
                return;
            default:
                CompositeVapPlayer.b(this.request);
                return;
        }
    }
}
