/*
 * Receives the result of consuming a Google Play purchase. On success it notifies the
 * GooglePayManager's listener with a PurchaseResultAction that carries the purchase and the flag
 * given at construction.
 */
package chat.bithouse.kachi.payment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public final class ConsumeCallback {
    /**
     * Passed unchanged to PurchaseResultAction; this class does not act on it.
     */
    public final boolean notifyOnSuccess;
    public final GooglePayManager payManager;
    public final Purchase purchase;
    public ConsumeCallback(GooglePayManager googlePayManager, Purchase purchase, boolean z2) {
        super();
        this.payManager = googlePayManager;
        this.purchase = purchase;
        this.notifyOnSuccess = z2;
    }

    public final void onConsumeResponse(BillingResult billingResult, String str) {
        billingResult.toString();
        // The listener is told only when billingResult.getResponseCode() is 0. Other results end here with no
        // notification.
        if (billingResult.getResponseCode() == 0) {
            // Copied into locals so the action is built from the same purchase and flag this
            // callback was created with.
            final Purchase purchase = this.purchase;
            final boolean z2 = this.notifyOnSuccess;
            this.payManager.notifyListener(new PurchaseResultAction(purchase, z2));
        }
    }

}
