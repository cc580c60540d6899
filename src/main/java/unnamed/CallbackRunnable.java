/*
 * Defers one of two callbacks to a later run: kind 0 passes a stored animation listener, flag and
 * player to a static helper on the VAP player's listener class, and kind 1 consumes a Google Play
 * purchase. The constructor chosen fixes kind and fills target, owner and flag with different
 * types, so run() casts them back to match.
 */
package unnamed;

import chat.bithouse.kachi.payment.ConsumeCallback;
import chat.bithouse.kachi.payment.GooglePayManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.tencent.qgame.animplayer.CompositeVapPlayer;
import com.tencent.qgame.animplayer.CompositeVapPlayer$createListener$1;
import com.tencent.qgame.animplayer.inter.IAnimListener;

public final class CallbackRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object owner;
    public final boolean flag;

    public CallbackRunnable(IAnimListener listener, boolean flag, CompositeVapPlayer player) {
        kind = 0;
        this.target = listener;
        this.flag = flag;
        this.owner = player;
    }

    public CallbackRunnable(GooglePayManager fetcher, Purchase request, boolean success) {
        kind = 1;
        this.target = request;
        this.owner = fetcher;
        this.flag = success;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CompositeVapPlayer$createListener$1.d((IAnimListener) target, flag, (CompositeVapPlayer) owner);
                return;
            // Every kind other than 0 is treated as a purchase to consume; only the second
            // constructor sets such a kind.
            default:
                Purchase purchase = (Purchase) target;
                GooglePayManager service = (GooglePayManager) owner;
                String purchaseToken = purchase.c();
                // A purchase with no token cannot be consumed, so the message goes to
                // TaggedListener.throwIllegalArgument instead.
                if (purchaseToken != null) {
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    BillingClient billingClient = service.billingClient;
                    // If the manager has no billing client, nothing is consumed and no callback
                    // runs.
                    if (billingClient != null) {
                        // The callback carries the manager, the purchase and the success flag
                        // given at construction into the consume response.
                        billingClient.a(new ConsumeCallback(service, purchase, flag), consumeParams);
                    }
                } else {
                    TaggedListener.throwIllegalArgument("Purchase token must be set");
                }
        }
    }
}
