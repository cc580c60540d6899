/*
 * Fetches the list of diamond-to-coin exchanges. It parses the raw response directly into a
 * BizInfo wrapping Diamond2CoinResult, and its getBaseUrl supplies the encryptAes output of an
 * empty JSON object.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.payment.data.wallet.Diamond2CoinResult
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Desc 钻石兑换金币列表
 */
class PaymentChargeByDiamondRequest : BasePaymentRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/pocket/getDiamond2CoinList")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<Diamond2CoinResult>>() {

        }.type
        return gson.fromJson<BizInfo<*>>(response, type)
    }

    /**
     * The JSON object never gets any keys, so every call encrypts the same text, {}.
     */
    override fun getBaseUrl(): String {
        return HttpEncryptUtils.encryptAes(JSONObject().toString())
    }

}
