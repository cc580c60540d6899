/*
 * Builds the request for a user's decoration board. The base payment builder gets the board path
 * plus the type and queryUid query parameters. The response body is passed through
 * BizSecurityBaseRequest.encryptParam before Gson reads it as BizInfo<DecorationBoardBean>.
 */
package chat.bithouse.kachi.main.my.decoration.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBoardBean
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class DecoBoardRequest: BasePaymentRequest() {

    var type: Byte = 0

    /**
     * Must be assigned before getUriBuilder runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var queryUid: String

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/decorationWall/userDecorationBoard")
            .appendQueryParameter("type", type.toString())
            .appendQueryParameter("queryUid", queryUid)
    }

    override fun parseResponse(data: String): Any {
        return gson.fromJson<BizInfo<DecorationBoardBean>>(BizSecurityBaseRequest.encryptParam(data),  object: TypeToken<BizInfo<DecorationBoardBean>>() {}.type)
    }

}
