/*
 * Fetches the super-value gift list from /superValueGift/getList with no parameters. parseResponse
 * passes the reply through BizSecurityBaseRequest.encryptParam and has Gson read it as a BizInfo
 * holding a list of PaymentGiftListInfo.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.payment.data.PaymentGiftListInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class PaymentSuperValueGiftListRequest : BasePaymentRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/superValueGift/getList")
    }

    override fun parseResponse(bizInfo: String?): Any {
        val decryptInfo = BizSecurityBaseRequest.encryptParam(bizInfo)
        val type = object : TypeToken<BizInfo<List<PaymentGiftListInfo?>?>?>() {}.type
        return gson.fromJson<BizInfo<List<PaymentGiftListInfo?>?>>(decryptInfo, type)
    }

    override fun getBaseUrl(): String {
        val param = JSONObject()
        // With no parameters the two-character text {} is still encrypted, so an empty object is
        // returned in encrypted form and not as an empty string.
        return HttpEncryptUtils.encryptAes(param.toString())
    }
}
