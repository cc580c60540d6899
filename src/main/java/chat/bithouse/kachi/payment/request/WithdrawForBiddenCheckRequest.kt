/*
 * Asks /withdraw/check whether withdrawal is forbidden. After BizSecurityBaseRequest.encryptParam,
 * the reply is read into a BizInfo holding a BizFunctionForbiddenInfo, which may be null.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * getBaseUrl is not overridden, so the body comes from the inherited BasePaymentRequest version.
 */
class WithdrawForBiddenCheckRequest : BasePaymentRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/withdraw/check")
    }

    override fun parseResponse(bizInfo: String?): Any {
        val decryptInfo = BizSecurityBaseRequest.encryptParam(bizInfo)
        val type = object : TypeToken<BizInfo<BizFunctionForbiddenInfo?>?>() {}.type
        return gson.fromJson<BizInfo<BizFunctionForbiddenInfo?>>(decryptInfo, type)
    }
}
