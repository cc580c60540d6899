/*
 * Requests the recharge incentive text. It parses the raw response directly, with no encryptParam
 * step, into a BizInfo wrapping FirstChargeBean for whatever listener is attached.
 */
package chat.bithouse.kachi.payment.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.payment.data.FirstChargeBean
import com.google.gson.reflect.TypeToken

class BizPaymentFirstChargeRequest : BasePaymentRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/pocket/rechargeIncentiveText")
    }

    override fun parseResponse(response: String): Any {
        val type = object : TypeToken<BizInfo<FirstChargeBean>>() {

        }.type
        return gson.fromJson<BizInfo<*>>(response, type);
    }
}
