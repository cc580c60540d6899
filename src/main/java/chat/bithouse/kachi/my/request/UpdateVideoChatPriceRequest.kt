/*
 * Updates the current user's video-call price for a given businessType, sending uid, price and
 * businessType as query parameters.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.model.ChatPriceBean
import com.google.gson.reflect.TypeToken

/**
 * 修改 视频聊天价格
 */
class UpdateVideoChatPriceRequest : BizUserBaseRequest() {

    /**
     * Read only when getUriBuilder runs; set price and businessType before sending, or 0 and null
     * are used.
     */
    var price = 0
    var businessType: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chatPrice/updateUserVideoCallPrice")
            .appendQueryParameter("uid", BizUtils.getUid())
            .appendQueryParameter("price", price.toString())
            .appendQueryParameter("businessType", businessType)
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<ChatPriceBean>>() {}.type
        return gson.fromJson<BizInfo<ChatPriceBean>>(response, type)
    }

}
