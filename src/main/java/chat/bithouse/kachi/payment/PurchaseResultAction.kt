/*
 * A listener action that passes one purchase and its Boolean flag, unchanged, to the listener's
 * onPurchaseResult.
 */
package chat.bithouse.kachi.payment

import chat.bithouse.kachi.payment.listener.BaseGooglePayUpdateListener
import com.android.billingclient.api.Purchase

internal class PurchaseResultAction(val purchase: Purchase, val success: Boolean) : (BaseGooglePayUpdateListener)->Unit {
    override fun invoke(it: BaseGooglePayUpdateListener) = run { it.onPurchaseResult(purchase, success) }
}
