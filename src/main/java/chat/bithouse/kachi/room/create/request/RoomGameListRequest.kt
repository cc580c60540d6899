/*
 * Fetches the game banners for an audio room and parses them into a list of GameBannerInfo. The
 * base URL is built from the app config together with liveId.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.request.BaseActivityRequest
import chat.bithouse.kachi.room.data.GameBannerInfo

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import unnamed.MiscUtils

class RoomGameListRequest: BaseActivityRequest() {
    var liveId: String? = null

    /**
     * Serializes AppConfig.config to JSON with Gson and reloads it as a JSONObject, or uses an
     * empty object when the config is null. It then returns MiscUtils.putJsonString's result for
     * the "liveId" key.
     */
    override fun getBaseUrl(): String? {
        val config = AppConfig.config
        val jsonObject = if (config != null) {
            JSONObject(JSONUtils.gson.toJson(config))
        } else {
            JSONObject()
        }
        return MiscUtils.putJsonString("liveId", liveId, jsonObject)
    }
    
    override fun getUriBuilder(): Uri.Builder = super.getUriBuilder().path("/Banner/audioRoom")
    
    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // The data is parsed as a List of GameBannerInfo.
        val type = object : TypeToken<BizInfo<List<GameBannerInfo>>>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
