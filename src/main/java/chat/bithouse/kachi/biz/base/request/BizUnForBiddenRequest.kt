/*
 * Confirms removal of a ban on the account host. forbiddenType, unbanToken and scene are sent both
 * as params and as a JSON body, and the reply is parsed as BizInfo of String. Both lateinit
 * strings must be set before any request method runs.
 */
package chat.bithouse.kachi.biz.base.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class BizUnForBiddenRequest : BizPassportBaseRequest() {

    lateinit var forbiddenType: String
    lateinit var unbanToken: String
    var scene: Int = 0

    /**
     * The scene is sent as text here but as a JSON number in the body.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("forbiddenType", forbiddenType)
        putParam("unbanToken", unbanToken)
        putParam("scene", scene.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/forbidden/confirmUnforbidden")
    }

    override fun parseResponse(raw: String): Any {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(raw, type)
    }

    /**
     * The body is built from the same three fields as the params, so both always agree.
     */
    override fun getBaseUrl(): String {
        val info = JSONObject()
            .put("forbiddenType", forbiddenType)
            .put("unbanToken", unbanToken)
            .put("scene", scene)
            .toString()
        return info
    }
}
