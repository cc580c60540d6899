/*
 * Fetches a room's heat value into RoomHotInfo. liveId must be set before the request is built.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomHotInfo

import com.google.gson.reflect.TypeToken

/**
 * 获取房间热度值
 */
class RoomGetHotRequest : BizPromotionBaseRequest() {
    var liveId: String? = null

    /**
     * Puts liveId into the params before delegating to super.
     */
    override fun buildParams(): HashMap<String, String>? {
        putParam("liveId", liveId)
        return super.buildParams()
    }

    /**
     * Also appends liveId to the query, so it travels both as a param and in the URI.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/heatValue/getRoomHeatValue")
            .appendQueryParameter("liveId", liveId)
    }

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // The data is typed as a nullable RoomHotInfo.
        val type = object : TypeToken<BizInfo<RoomHotInfo?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
