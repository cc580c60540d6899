/*
 * Queries the quick reply configuration for targetUid on the message base request. The id is sent
 * both as a header parameter and as a JSON body, and the reply is parsed into BizInfo of
 * UserGreet.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.UserGreet
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * @des 查询用户配置列表请求
 */
public class BizIMUserConfigListRequest : BizMsgBaseRequest() {
    public lateinit var targetUid: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("targetUid", targetUid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/chat/quickReplyConfig")
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<UserGreet>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }
    /**
     * Returns JSON text rather than a URL, for example {"targetUid":"u1"}; the same value must
     * already be set when getHeaders reads it.
     */
    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("targetUid",targetUid)
        return jsonObject.toString()
    }

}
