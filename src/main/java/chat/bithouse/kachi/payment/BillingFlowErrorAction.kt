/*
 * Wraps a failed billing-flow launch result as a listener action; invoking it reports the failure
 * through the listener's onError.
 */
package chat.bithouse.kachi.payment

import chat.bithouse.kachi.payment.listener.BaseGooglePayUpdateListener
import com.android.billingclient.api.BillingResult

internal class BillingFlowErrorAction(val result: BillingResult) : (BaseGooglePayUpdateListener)->Unit{
    override fun invoke(it: BaseGooglePayUpdateListener) = run {
        val responseCode = result.responseCode
        it.onError()
    }


}
