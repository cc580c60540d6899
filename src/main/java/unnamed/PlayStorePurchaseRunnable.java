/*
 * Packs an Adjust ActivityHandler, a Play Store purchase and a verification listener into a
 * Runnable. The Runnable passes all three to one of two static ActivityHandler methods, chosen by
 * the byte code set at construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStorePurchase;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;

public final class PlayStorePurchaseRunnable implements Runnable
{
    public final byte actionType;
    public final ActivityHandler handler;
    public final AdjustPlayStorePurchase purchase;
    public final OnPurchaseVerificationFinishedListener listener;
    
    public PlayStorePurchaseRunnable(final ActivityHandler handler, final AdjustPlayStorePurchase purchase, final OnPurchaseVerificationFinishedListener listener, final byte b) {
        super();
        this.actionType = b;
        this.handler = handler;
        this.purchase = purchase;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Code 0 calls ActivityHandler.D; any other code, including negatives, calls
        // ActivityHandler.F, each with the same three arguments.
        switch (this.actionType) {
            default: {
                ActivityHandler.F(this.handler, this.purchase, this.listener);
                break;
            }
            case 0: {
                ActivityHandler.D(this.handler, this.purchase, this.listener);
                break;
            }
        }
    }
}
