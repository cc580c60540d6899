/*
 * Fetches a user level from /level/getUserLevel with uid as a param and parses the reply into
 * BizInfo<LevelInfo>.
 */
package chat.bithouse.kachi.level.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.level.bean.LevelInfo
import com.google.gson.reflect.TypeToken

/**
 * Description: level/getUserLevel
 */
class UserLevelInfoRequest : BizUserBaseRequest() {
    var uid: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/level/getUserLevel")
        }
    }

    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", uid)
        return super.getHeaders()
    }

    override fun parseResponse(response: String): Any {
        // The TypeToken subclass carries LevelInfo into Gson at runtime, so the payload is built
        // as that class rather than as a map.
        return gson.fromJson(response, object : TypeToken<BizInfo<LevelInfo>>() {}.type) as BizInfo<*>
    }
}
