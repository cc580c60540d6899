/*
 * Calls /superValueGift/receiveGift to receive one super-value gift. getBaseUrl encrypts a JSON
 * body holding the gift id, and parseResponse reads the reply as a BizInfo holding a list of
 * PaymentGiftListInfo, the same shape the gift list request returns.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.payment.data.PaymentGiftListInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class PaymentReceivedSuperValueGiftListRequest : BasePaymentRequest() {
    /**
     * Defaults to 0, and that value is written as is if the caller never sets it.
     */
    var giftId: Int = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/superValueGift/receiveGift")
    }

    override fun parseResponse(bizInfo: String?): Any {
        val decryptInfo = BizSecurityBaseRequest.encryptParam(bizInfo)
        val type = object : TypeToken<BizInfo<List<PaymentGiftListInfo?>?>?>() {}.type
        return gson.fromJson<BizInfo<List<PaymentGiftListInfo?>?>>(decryptInfo, type)
    }

    override fun getBaseUrl(): String {
        val param = JSONObject()
        // The id is written as a JSON string, so giftId 12 becomes {"id":"12"} and not a number.
        param.put("id", "$giftId")
        return HttpEncryptUtils.encryptAes(param.toString())
    }
}
