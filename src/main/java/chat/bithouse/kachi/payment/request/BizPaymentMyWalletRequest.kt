/*
 * Requests the user's coin pocket. It parses the raw response directly, with no encryptParam step,
 * into a BizInfo wrapping WalletBean, which WalletRequestListener then checks.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import com.google.gson.reflect.TypeToken

class BizPaymentMyWalletRequest : BasePaymentRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/pocket/getMyPocket")
    }

    override fun parseResponse(response: String): Any {
        val type = object : TypeToken<BizInfo<WalletBean>>() {

        }.type
        return gson.fromJson<BizInfo<*>>(response, type)
    }


}
