/*
 * A listener action for a product lookup with no usable result; invoking it only calls the
 * listener's onError.
 */
package chat.bithouse.kachi.payment

import chat.bithouse.kachi.payment.listener.BaseGooglePayUpdateListener
import java.util.Objects

internal class ItemsErrorAction(packId: String, val items: List<*>?) : (BaseGooglePayUpdateListener)->Unit {
    override fun invoke(it: BaseGooglePayUpdateListener) = run {
        Objects.toString(items)
        it.onError()
    }
}
