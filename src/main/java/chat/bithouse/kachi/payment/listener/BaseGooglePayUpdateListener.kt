/*
 * Declares the callbacks a Google Play billing flow reports through: start, purchase updates, a
 * per-purchase result, an error and an end.
 */
package chat.bithouse.kachi.payment.listener

import com.android.billingclient.api.Purchase

abstract class BaseGooglePayUpdateListener {
    abstract fun onStart()
    abstract fun onPurchasesUpdated(purchases: MutableList<*>?)
    abstract fun onPurchaseResult(purchase: Purchase?, success: Boolean)
    abstract fun onError()
    abstract fun onEnd()
}
