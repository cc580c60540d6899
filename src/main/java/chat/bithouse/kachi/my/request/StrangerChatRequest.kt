/*
 * Reads the stranger-chat switch for the current user and returns the parsed BizInfo.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 陌生人开关 请求
 */
class StrangerChatRequest : BizMsgBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        // The user id is read from BizUtils each time the URI is built, so a request built after
        // an account change sends the new id.
        return super.getUriBuilder().path("/AllowStranger/getSwitch")
            .appendQueryParameter("userid", BizUtils.getUid())
    }

    override fun parseResponse(response: String): Any? {
        // The payload is requested as org.json.JSONObject, so callers receive that type inside
        // BizInfo rather than a model class.
        val type = object : TypeToken<BizInfo<JSONObject>>() {}.type
        return gson.fromJson<BizInfo<JSONObject>>(response, type)
    }

}
