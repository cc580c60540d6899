/*
 * Base class for every payment request here: it keeps the parent's URI setup and only replaces the
 * authority with the payment service host.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils

abstract class BasePaymentRequest : BizSecurityBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        val app: MyApplication = BizUtils.app
        builder.authority("payment.service.example")
        return builder;
    }
}
