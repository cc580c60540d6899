/*
 * Fetches the guild home page from the user service host with an empty JSON object as its base
 * string, and keeps the parsed data in homeInfoData so callers can read it off the request after
 * parsing.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.bean.GuildHomeInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * @des  公会主页
 */
class GuildHomeRequest : BizBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        val app: MyApplication = BizUtils.app
        builder.authority("user.service.example")
        builder.path("/guild/home")
        return builder
    }

    /** The last parsed reply's data. */
    var homeInfoData: GuildHomeInfo? = null

    override fun parseResponse(body: String): Any {
        val jsonType: Type = object : TypeToken<BizInfo<GuildHomeInfo>>() {}.type
        // also stores the payload before the whole BizInfo is returned; a null result or null data
        // sets homeInfoData to null, replacing any earlier value.
        return gson.fromJson<BizInfo<GuildHomeInfo>>(body, jsonType).also { homeInfoData = it?.data }
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        return jsonObject.toString()
    }
}
