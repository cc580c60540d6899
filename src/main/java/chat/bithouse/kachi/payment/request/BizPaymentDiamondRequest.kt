/*
 * Requests the user's diamond pocket. It skips the encryptParam step and parses the raw response
 * directly into a BizInfo wrapping DiamondBean, which DiamondRequestListener then checks.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.data.wallet.DiamondBean
import com.google.gson.reflect.TypeToken

/**
 * Desc 获取我的钻石
 */
class BizPaymentDiamondRequest : BasePaymentRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/pocket/getMyPocketDiamond")
    }

    override fun parseResponse(response: String): Any {
        val type = object : TypeToken<BizInfo<DiamondBean>>() {

        }.type
        return gson.fromJson<BizInfo<*>>(response, type)
    }
}
