/*
 * Lists the decorations held by the user in queryUid, filtered by type. getUriBuilder writes both
 * fields into the query string. The body goes through encryptParam, then Gson reads it into
 * BizInfo<ArrayList<DecorationBean>>. newSelfRequest is the shortcut that fills in the current
 * user.
 */
package chat.bithouse.kachi.main.my.decoration.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class DecoListOwnedRequest: BasePaymentRequest() {

    lateinit var queryUid: String

    var type: Byte = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/decoration/userDecorationList")
            .appendQueryParameter("queryUid", queryUid)
            .appendQueryParameter("type", type.toString())
    }

    override fun parseResponse(data: String): Any {
        return gson.fromJson<BizInfo<ArrayList<DecorationBean>>>(BizSecurityBaseRequest.encryptParam(data),  object: TypeToken<BizInfo<ArrayList<DecorationBean>>>() {}.type)
    }

    companion object {

        /**
         * Sets type 2 and takes the uid from BizUtils.getUid, so the returned request is ready to
         * send with no further setup.
         */
        fun newSelfRequest(): DecoListOwnedRequest {
            val request = DecoListOwnedRequest()
            request.type = 2
            request.queryUid = BizUtils.getUid()
            return request
        }

    }

}
