/*
 * Fetches the list of first-charge product gifts for IM users. The raw response first goes through
 * BizSecurityBaseRequest.encryptParam, and Gson then parses that result as a BizInfo wrapping
 * BizFirstChargeInfo.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.data.BizFirstChargeInfo
import com.google.gson.reflect.TypeToken

/**
 * IM用户通知首充
 */
class BizIMFirstChargeRequest : BasePaymentRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/firstCharge/getProductGiftListV3");
    }

    override fun parseResponse(response: String?): Any {
        val result = BizSecurityBaseRequest.encryptParam(response)
        val type = object : TypeToken<BizInfo<BizFirstChargeInfo>>() {}.type
        return gson.fromJson<BizInfo<*>>(result, type)
    }
}
