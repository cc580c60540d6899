/*
 * Puts on or takes off a decoration. useMode picks which of two endpoints the request hits, and
 * decorationId is sent either way. The response becomes a BizInfo<String>. newUseRequest returns a
 * request already in put-on mode.
 */
package chat.bithouse.kachi.main.my.decoration.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class DecoWearRequest: BasePaymentRequest() {

    /**
     * Only 1 selects the use endpoint; the default 0 and every other value select the cancel
     * endpoint.
     */
    var useMode: Int = 0
    var decorationId: Int = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path(if (useMode == 1) "/decoration/useDecorationByUid" else "/decoration/cancelUseDecorationByUid")
            .appendQueryParameter("decorationId", decorationId.toString())
    }

    override fun parseResponse(data: String): Any {
        return gson.fromJson<BizInfo<String>>(BizSecurityBaseRequest.encryptParam(data),  object: TypeToken<BizInfo<String>>() {}.type)
    }

    /**
     * Takes a nullable id and stores 0 when it is null.
     */
    fun setDecorationId(id: Int?) {
        decorationId = id ?: 0
    }

    companion object {
        fun newUseRequest():DecoWearRequest {
            val request = DecoWearRequest()
            request.useMode = 1
            return request
        }
    }

}
