/*
 * Claims a user-level reward at /level/receiveUserReward, passing uid, id, level and type as
 * params, and parses a reply whose payload has no fixed type.
 */
package chat.bithouse.kachi.level.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * Description: level/receiveUserReward
 */
class UserLevelRewardGetRequest : BizUserBaseRequest() {
    var uid: String? = null
    var id: String? = null
    var level: String? = null
    var type: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/level/receiveUserReward")
        }
    }

    override fun getHeaders(): HashMap<String, String> {
        // The params are put first, and the map from super.getHeaders() is returned as is.
        putParam("uid", uid)
        putParam("id", id)
        putParam("level", level)
        putParam("type", type)
        return super.getHeaders()
    }

    override fun parseResponse(response: String): Any {
        // Using Any as the type argument makes Gson build the payload from maps, lists, strings,
        // numbers and booleans.
        return gson.fromJson(response, object : TypeToken<BizInfo<Any>>() {}.type) as BizInfo<*>
    }
}
