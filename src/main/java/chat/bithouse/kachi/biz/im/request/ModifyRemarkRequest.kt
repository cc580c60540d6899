/*
 * Updates the remark shown for another user on the user base request with a fixed path. uid and
 * relationRemark go to putParam in getHeaders and into the JSON from getBaseUrl, and the reply is
 * read as BizInfo of String.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * @des 备注用户
 */

public class ModifyRemarkRequest : BizUserBaseRequest() {
    public lateinit var uid: String
    public lateinit var relationRemark: String

    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", uid)
        putParam("relationRemark", relationRemark)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/userRelationRemark/update")
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

    /**
     * Builds the JSON text, for example {"uid":"u1","relationRemark":"note"}; both lateinit fields
     * must be set before this runs.
     */
    override fun getBaseUrl(): String {
        var jsonObject =
            JSONObject().apply {
                put("uid",uid)
                put("relationRemark", relationRemark)
            }
        return jsonObject.toString()
    }
}
