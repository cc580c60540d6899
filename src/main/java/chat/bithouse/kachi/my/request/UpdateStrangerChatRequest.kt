/*
 * Changes the stranger-chat switch; the caller sets status before the request runs, and the same
 * userid and status pair is handed over twice, through putParam in getHeaders and as JSON text
 * from getBaseUrl.
 */
package chat.bithouse.kachi.my.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.HashMap

/**
 * 修改 陌生人开关
 */
class UpdateStrangerChatRequest : BizMsgBaseRequest() {

    /**
     * Read by both getHeaders and getBaseUrl, and sent as its decimal text.
     */
    var status = 0

    override fun getHeaders(): HashMap<String, String> {
        // The parameters are registered before super.getHeaders() is called, so whatever the
        // parent builds in that call can already see them.
        putParam("userid", BizUtils.getUid())
        putParam("status", status.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/AllowStranger/switch")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(response, type)
    }

    override fun getBaseUrl(): String {
        // For status 1 this yields {"userid":<uid>,"status":"1"}; status is put as a string, not a
        // number.
        val json = JSONObject()
        json.put("userid", BizUtils.getUid())
        json.put("status", status.toString())
        return json.toString()
    }

}
