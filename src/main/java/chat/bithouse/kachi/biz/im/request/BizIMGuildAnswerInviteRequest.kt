/*
 * Sends an answer to a guild invite. The builder from BizBaseRequest gets a fixed authority and
 * path, while getBaseUrl supplies a JSON object holding inviteId and action. The reply is read as
 * a BizInfo whose data is a plain string.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class BizIMGuildAnswerInviteRequest: BizBaseRequest() {
    /**
     * Must be assigned before getBaseUrl runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var inviteId: String
    public var action: Byte = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            BizUtils.app
            authority("account.example")
            path("/guild/manage/answerInvite")
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("inviteId", inviteId)
        jsonObject.put("action",action)
        return jsonObject.toString()
    }
}
