/*
 * Fetches first-charge gift info for IM users from the /charge path. The response passes through
 * BizSecurityBaseRequest.encryptParam, and the result is parsed as a BizInfo wrapping
 * BizFirstChargeInfo.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import com.google.gson.reflect.TypeToken

/**
 * IM用户获取首充信息
 */
class FirstChargeRequest : BasePaymentRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/charge/getFirstChargeGiftInfo")
    }

    override fun parseResponse(response: String?): Any {
        val result = BizSecurityBaseRequest.encryptParam(response)
        val type = object : TypeToken<BizInfo<BizFirstChargeInfo>>() {}.type
        return gson.fromJson<BizInfo<*>>(result, type)
    }
}
