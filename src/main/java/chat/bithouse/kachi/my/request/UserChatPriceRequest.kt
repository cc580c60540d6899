/*
 * Fetches the current user's chat prices with the user id as the uid query parameter, parsing the
 * reply into a BizInfo wrapping a UserChatPriceBean.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.model.UserChatPriceBean
import com.google.gson.reflect.TypeToken

/**
 * 获取用户聊天价格 请求
 */
class UserChatPriceRequest : BizUserBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        // The uid comes from BizUtils at build time, not from a field, so this request always asks
        // about the signed-in user.
        return super.getUriBuilder().path("/chatPrice/getUserChatPrice")
            .appendQueryParameter("uid", BizUtils.getUid())
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<UserChatPriceBean>>() {}.type
        return gson.fromJson<BizInfo<UserChatPriceBean>>(response, type)
    }

}
