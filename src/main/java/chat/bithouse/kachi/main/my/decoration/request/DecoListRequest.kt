/*
 * Fetches the decoration list for one type, with no user parameter. The processed body is parsed
 * into BizInfo<ArrayList<DecorationBean>>, as in the owned-list request.
 */
package chat.bithouse.kachi.main.my.decoration.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class DecoListRequest: BasePaymentRequest() {

    /**
     * Byte.toString gives decimal text, so type 3 goes out as "type=3" and an unset field sends
     * "0".
     */
    var type: Byte = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/decoration/decorationList")
            .appendQueryParameter("type", type.toString())
    }

    override fun parseResponse(data: String): Any {
        return gson.fromJson<BizInfo<ArrayList<DecorationBean>>>(BizSecurityBaseRequest.encryptParam(data),  object: TypeToken<BizInfo<ArrayList<DecorationBean>>>() {}.type)
    }

}
