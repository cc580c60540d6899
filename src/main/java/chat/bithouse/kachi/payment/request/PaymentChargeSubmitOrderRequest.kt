/*
 * Submits a purchase order for a charge pack. superValueGift chooses between two submit paths.
 * getBaseUrl encrypts payChannel and chargePackId as JSON with encryptAes. The response passes
 * through encryptParam and is parsed into a BizInfo wrapping PaymentChargeOrderBean.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.payment.data.PaymentChargeOrderBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 提交购买订单
 */
class PaymentChargeSubmitOrderRequest : BasePaymentRequest() {
    var superValueGift = false
    var payChannel = 1
    /**
     * These values are written into the JSON as they are, so if nothing is set the order carries
     * payChannel 1 and an empty chargePackId.
     */
    var chargePackId = ""
    override fun getUriBuilder(): Uri.Builder {
        // Setting superValueGift to true selects submitSuperValueGiftOrder, and the default false
        // keeps the plain submitOrder path.
        return if (superValueGift) {
            super.getUriBuilder().path("/charge/submitSuperValueGiftOrder")
        } else {
            super.getUriBuilder().path("/charge/submitOrder")
        }
    }

    override fun parseResponse(response: String?): Any {
        val result = BizSecurityBaseRequest.encryptParam(response)
        val type = object : TypeToken<BizInfo<PaymentChargeOrderBean>>() {}.type
        return gson.fromJson<BizInfo<*>>(result, type)
    }

    override fun getBaseUrl(): String {
        val json = JSONObject()
        json.put("payChannel", payChannel)
        json.put("chargePackId", chargePackId)

        return HttpEncryptUtils.encryptAes(json.toString())
    }
}
