/*
 * Packs an Adjust ActivityHandler, an event and a verification listener into a Runnable. The
 * Runnable passes all three to one of two static ActivityHandler methods, chosen by the byte code
 * set at construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;

public final class PurchaseVerificationRunnable implements Runnable
{
    public final byte actionType;
    public final ActivityHandler handler;
    public final AdjustEvent event;
    public final OnPurchaseVerificationFinishedListener listener;
    
    public PurchaseVerificationRunnable(final ActivityHandler handler, final AdjustEvent event, final OnPurchaseVerificationFinishedListener listener, final byte b) {
        super();
        this.actionType = b;
        this.handler = handler;
        this.event = event;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Code 0 calls ActivityHandler.S; any other code, including negatives, calls
        // ActivityHandler.Y.
        switch (this.actionType) {
            default: {
                ActivityHandler.Y(this.handler, this.event, this.listener);
                break;
            }
            case 0: {
                ActivityHandler.S(this.handler, this.event, this.listener);
                break;
            }
        }
    }
}
