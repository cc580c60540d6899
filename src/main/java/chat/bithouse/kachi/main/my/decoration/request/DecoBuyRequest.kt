/*
 * Sends a purchase of one decoration, named by decorationId, and parses the processed response as
 * a BizInfo wrapping a String.
 */
package chat.bithouse.kachi.main.my.decoration.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class DecoBuyRequest: BasePaymentRequest() {

    /**
     * Sent as its decimal text, so if it is never set the query carries "decorationId=0".
     */
    var decorationId: Int = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/decoration/buyDecoration")
            .appendQueryParameter("decorationId", decorationId.toString())
    }

    override fun parseResponse(data: String): Any {
        return gson.fromJson<BizInfo<String>>(BizSecurityBaseRequest.encryptParam(data),  object: TypeToken<BizInfo<String>>() {}.type)
    }

}
