/*
 * Reads the private-chat price settings: no query parameters are added, only a fixed path, and the
 * response is parsed into a BizInfo wrapping a ChatPriceBean.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.my.model.ChatPriceBean
import com.google.gson.reflect.TypeToken

/**
 * 私聊价格设置 请求
 */
class PrivateChatPriceRequest : BizMsgBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        // path() replaces whatever path the parent builder set; scheme, host and any query
        // parameters from the parent stay.
        return super.getUriBuilder().path("/chatPrice/getPrivateMsgPriceSettingV2")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<ChatPriceBean>>() {}.type
        return gson.fromJson<BizInfo<ChatPriceBean>>(response, type)
    }

}
