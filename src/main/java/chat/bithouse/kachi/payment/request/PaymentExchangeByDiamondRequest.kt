/*
 * Builds the diamond-to-coins exchange call on the /exchange/d2c path. getBaseUrl packs exchangeId
 * and dcsn into JSON and AES-encrypts it. parseResponse runs the reply through
 * BizSecurityBaseRequest.encryptParam before Gson reads it as a BizInfo wrapping a String.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class PaymentExchangeByDiamondRequest : BasePaymentRequest() {
    var exchangeId: Int? = null
    var dcsn: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/exchange/d2c")
    }

    override fun parseResponse(bizInfo: String?): Any {
        val decryptInfo = BizSecurityBaseRequest.encryptParam(bizInfo)
        val type = object : TypeToken<BizInfo<String?>?>() {}.type
        return gson.fromJson<BizInfo<String?>>(decryptInfo, type)
    }

    override fun getBaseUrl(): String {
        val param = JSONObject()
        // Both fields are nullable, and org.json removes a key whose value is null, so an unset
        // exchangeId or dcsn is left out of the JSON instead of being written as null.
        param.put("exchangeId", exchangeId)
        param.put("dcsn", dcsn)
        return HttpEncryptUtils.encryptAes(param.toString())
    }
}
