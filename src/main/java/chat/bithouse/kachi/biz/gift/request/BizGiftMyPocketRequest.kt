/*
 * Fetches the user's wallet (pocket) from the payment host. The response is parsed by Gson
 * straight into BizInfo<WalletBean>, without the encryptParam step used by the list and send
 * requests.
 */
package chat.bithouse.kachi.biz.gift.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import com.google.gson.reflect.TypeToken

class BizGiftMyPocketRequest : BizGiftPaymentBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/pocket/getMyPocket")
    }

    /**
     * Returns whatever Gson yields for the raw string, including null for a null or empty body.
     */
    override fun parseResponse(response: String?): Any? {
        val jsonType = object : TypeToken<BizInfo<WalletBean>>() {}.type
        return gson.fromJson<BizInfo<WalletBean>>(response, jsonType)
    }
}
