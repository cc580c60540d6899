/*
 * Fetches a wealth level from /level/getWealthLevel, sending uid as a param, and parses the reply
 * into BizInfo<LevelInfo>.
 */
package chat.bithouse.kachi.level.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.level.bean.LevelInfo
import com.google.gson.reflect.TypeToken

/**
 * Description: level/getWealthLevel
 */
class TreasureLevelInfoRequest : BizUserBaseRequest() {
    var uid: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/level/getWealthLevel")
        }
    }

    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", uid)
        return super.getHeaders()
    }

    override fun parseResponse(response: String): Any {
        // The anonymous TypeToken keeps LevelInfo at runtime, so Gson builds that type for the
        // payload instead of a map.
        return gson.fromJson(response, object : TypeToken<BizInfo<LevelInfo>>() {}.type) as BizInfo<*>
    }
}
