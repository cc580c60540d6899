/*
 * Sends a quick reply to targetUid from a greeting batch. Both values are passed as header
 * parameters and again as a JSON body from getBaseUrl, and a string payload is read from the
 * BizInfo reply.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

public class BizIMQuickReplyRequest : BizMsgBaseRequest() {
    /**
     * Defaults to 0. putParam receives it as text while the JSON receives a number, so 5 becomes
     * "5" in the headers and {"targetUid":"u1","commonGreetBatchId":5} in the body.
     */
    public var commonGreetBatchId: Int = 0
    public lateinit var targetUid: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("targetUid", targetUid)
        putParam("commonGreetBatchId", commonGreetBatchId.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder? {
        return super.getUriBuilder().path("/chat/quickReply")
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.apply {
            put("targetUid", targetUid)
            put("commonGreetBatchId", commonGreetBatchId)
        }
        return jsonObject.toString()
    }
}
