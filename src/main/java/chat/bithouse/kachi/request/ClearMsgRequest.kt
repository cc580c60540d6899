/*
 * Requests clearing of chat messages with the users in cleanUids via the message service's
 * /tim/clean path, and parses the reply as BizInfo wrapping BizImClearMsgInfo.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.BizImClearMsgInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils
import java.lang.reflect.Type

/**
 * @des  清除消息
 */
class ClearMsgRequest : BizMsgBaseRequest() {

    //要清除消息的用户ID
    public var cleanUids: String? = null

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        builder.path("/tim/clean")
        return builder
    }

    override fun parseResponse(body: String): Any {
        val jsonType: Type = object : TypeToken<BizInfo<BizImClearMsgInfo>>() {}.type
        return gson.fromJson<BizInfo<BizImClearMsgInfo>>(body, jsonType)
    }

    /**
     * Only cleanUids goes in: the JSON object starts empty, so unlike ClearCallHistoryRequest this
     * method adds no uid of the current user.
     */
    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        return MiscUtils.putJsonString("cleanUids", cleanUids, jsonObject)
    }
}
