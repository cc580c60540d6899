/*
 * Asks the message service to recall a message by msgId. The id is given as a header parameter and
 * as the JSON from getBaseUrl, such as {"msgId":"m1"}, and a string payload is read from the
 * BizInfo reply.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class BizIMRevokeMsgRequest : BizMsgBaseRequest() {
    /**
     * Needs a value before getHeaders or getBaseUrl is called, or the lateinit access throws.
     */
    lateinit var msgId: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("msgId", msgId)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/message/msgRecall")
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("msgId", msgId)
        return jsonObject.toString()
    }
}
