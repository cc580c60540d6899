/*
 * Loads a room's feed info by relateId through the feed base request, adding a password only when
 * one is given, and parses the reply into a BizInfo of RoomInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.feed.request.BizFeedBaseRequest
import chat.bithouse.kachi.room.data.RoomInfo
import com.google.gson.reflect.TypeToken

/**
 * 获取房间信息
 */
class RoomInfoRequest : BizFeedBaseRequest<RoomInfo>() {
    var relateId: String? = null
    var password: String? = null

    override fun getUriBuilder(): Uri.Builder {
        val uriBuilder = super.getUriBuilder()
        uriBuilder.path("/feed/getFeedInfo")
            .appendQueryParameter("relateid", relateId)
        // isNullOrBlank skips null, empty and whitespace-only values, so a password of "  " is not
        // sent at all.
        if (!password.isNullOrBlank()) {
            uriBuilder.appendQueryParameter("password", password)
        }
        return uriBuilder
    }

    override fun parseResponse(result: String?): Any? {
        val type = object : TypeToken<BizInfo<RoomInfo?>?>() {}.type
        return gson.fromJson<BizInfo<RoomInfo?>>(result, type)
    }
}
