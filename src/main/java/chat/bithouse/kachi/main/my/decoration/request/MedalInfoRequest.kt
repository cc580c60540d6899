/*
 * Requests the medal info of the user in queryUid, with type always fixed to 4. The processed body
 * is parsed into the same BizInfo<DecorationBoardBean> shape that the board request uses.
 */
package chat.bithouse.kachi.main.my.decoration.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizSecurityBaseRequest
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBoardBean
import chat.bithouse.kachi.payment.request.BasePaymentRequest
import com.google.gson.reflect.TypeToken

class MedalInfoRequest: BasePaymentRequest() {

    /**
     * Set this before getUriBuilder is called, because reading an unset lateinit property throws.
     */
    lateinit var queryUid: String

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/decorationWall/userDecorationInfo")
            .appendQueryParameter("type", "4") // medal
            .appendQueryParameter("queryUid", queryUid)
    }

    override fun parseResponse(data: String): Any {
        return gson.fromJson<BizInfo<DecorationBoardBean>>(BizSecurityBaseRequest.encryptParam(data),  object: TypeToken<BizInfo<DecorationBoardBean>>() {}.type)
    }

}
