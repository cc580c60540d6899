/*
 * Fetches the video-call price settings for one businessType and parses them into a BizInfo
 * wrapping a ChatPriceBean.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.model.ChatPriceBean
import com.google.gson.reflect.TypeToken

/**
 * 拨打视频价格 请求
 */
class VideoChatPriceRequest : BizUserBaseRequest() {

    /**
     * Must be set before the URI is built; it is the only query parameter this request adds.
     */
    var businessType: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chatPrice/getVideoCallPriceSettingV2")
            .appendQueryParameter("businessType", businessType)
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<ChatPriceBean>>() {}.type
        return gson.fromJson<BizInfo<ChatPriceBean>>(response, type)
    }

}
