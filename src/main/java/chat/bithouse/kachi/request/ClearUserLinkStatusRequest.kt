/*
 * Calls the live service path that clears the user's link-mic status; it overrides no params or
 * base string here, and the reply is parsed as BizInfo with an untyped Any payload.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * @des 清除用户连麦状态
 */
public class ClearUserLinkStatusRequest : BizLiveBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        builder.path("/publicRoomV2/clearUserLinkStatus")
        return builder
    }

    override fun parseResponse(body: String): Any {
        val jsonType = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(body, jsonType)
    }

}
