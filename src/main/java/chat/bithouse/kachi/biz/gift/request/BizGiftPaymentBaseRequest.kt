/*
 * Base for payment-side requests; it sets the same fixed authority as BizGiftBaseRequest on the
 * secured base URI.
 */
package chat.bithouse.kachi.biz.gift.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest

abstract class BizGiftPaymentBaseRequest : BizSecurityBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().authority("api.example")
    }
}
