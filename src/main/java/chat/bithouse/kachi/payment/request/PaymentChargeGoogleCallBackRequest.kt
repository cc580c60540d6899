/*
 * Reports a finished Google Play charge to the payment service. Code in this module fills the five
 * purchase fields. getBaseUrl puts them in a JSON object and returns it encrypted with
 * HttpEncryptUtils.encryptAes. The response passes through encryptParam and is parsed into a
 * BizInfo wrapping ChargeBean.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.payment.data.ChargeBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Desc 充值结果回调
 */
class PaymentChargeGoogleCallBackRequest : BasePaymentRequest() {
    /**
     * The setters are internal, so only this module can fill these fields, and each one starts as
     * an empty string.
     */
    var orderId: String? = ""
        internal set
    var signedData: String? = ""
        internal set
    var signature: String? = ""
        internal set
    var purchaseToken: String? = ""
        internal set
    var channelOrderId: String? = ""
        internal set

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/charge/googlePayChargeNotify")
    }

    override fun parseResponse(response: String?): Any? {
        val result = BizSecurityBaseRequest.encryptParam(response)
        val type = object : TypeToken<BizInfo<ChargeBean>>() {}.type
        return gson.fromJson<BizInfo<*>>(result, type)
    }

    override fun getBaseUrl(): String {
        // JSONObject.put with a null value removes the key, so a null field is left out of the
        // JSON while an empty string is kept.
        val json = JSONObject()
        json.put("orderId", orderId)
        json.put("signedData", signedData)
        json.put("signature", signature)
        json.put("purchaseToken", purchaseToken)
        json.put("channelOrderId", channelOrderId)

        return HttpEncryptUtils.encryptAes(json.toString())
    }

}
