/*
 * Asks the user service for the online user count, sending an empty JSON object as its base string
 * and parsing the reply into BizInfo wrapping OnlineUserCountInfo.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.login.data.OnlineUserCountInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * @des 获取在线用户数量
 */
class OnlineUserCountRequest : BizUserBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        builder.path("/user/getOnlineUserCount")
        return builder
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        return jsonObject.toString()
    }

    override fun parseResponse(body: String): Any {
        // TypeToken keeps the generic argument at runtime; with a plain BizInfo class token Gson
        // would not build OnlineUserCountInfo for data.
        val jsonType: Type = object : TypeToken<BizInfo<OnlineUserCountInfo>>() {}.type
        return gson.fromJson<BizInfo<OnlineUserCountInfo>>(body, jsonType)
    }
}
