/*
 * Fetches the room's lucky-draw wheel information into RoomLuckyPanInfo. It takes no parameters of
 * its own.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomLuckyPanInfo

import com.google.gson.reflect.TypeToken

class RoomLuckyPanRequest : BizPromotionBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/draw/room/luckyDrawInfo")
    }

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // The data is typed as a nullable RoomLuckyPanInfo.
        val type = object : TypeToken<BizInfo<RoomLuckyPanInfo?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
