/*
 * Fetches the list of exclusive charge packs. Callers set source and target. getBaseUrl writes
 * them, together with a fixed packPlatform of 21, into JSON encrypted by encryptAes. The response
 * passes through encryptParam and is parsed into a BizInfo wrapping PaymentChargePackResultInfo.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.payment.data.PaymentChargePackResultInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Desc 获取专属充值包
 */
class PaymentChargePackRequest : BasePaymentRequest() {
    var source: Byte = 0
    var target: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chargePack/list")
    }

    override fun parseResponse(response: String?): Any? {
        val result = BizSecurityBaseRequest.encryptParam(response)
        val type = object : TypeToken<BizInfo<PaymentChargePackResultInfo>>() {}.type
        return gson.fromJson<BizInfo<*>>(result, type)
    }

    override fun getBaseUrl(): String {
        val json = JSONObject()
        json.put("packPlatform", 21)
        json.put("source", source)
        // target starts as null and JSONObject.put drops null values, so the JSON has no target
        // key until one is assigned.
        json.put("target", target)

        return HttpEncryptUtils.encryptAes(json.toString())
    }

}
