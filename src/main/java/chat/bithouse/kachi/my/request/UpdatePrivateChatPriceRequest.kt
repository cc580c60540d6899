/*
 * Updates the current user's private-chat price; the caller sets price, then the request builds a
 * URI with uid and price as query parameters and parses the reply into a BizInfo wrapping a
 * ChatPriceBean.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.my.model.ChatPriceBean
import com.google.gson.reflect.TypeToken

/**
 * 修改 私聊价格
 */
class UpdatePrivateChatPriceRequest : BizMsgBaseRequest() {

    /**
     * Read only when getUriBuilder runs, so it must be set before the request is sent; 0 is sent
     * if left unset.
     */
    var price = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chatPrice/updateUserPrivateMsgPrice")
            .appendQueryParameter("uid", BizUtils.getUid())
            .appendQueryParameter("price", price.toString())
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<ChatPriceBean>>() {}.type
        return gson.fromJson<BizInfo<ChatPriceBean>>(response, type)
    }

}
