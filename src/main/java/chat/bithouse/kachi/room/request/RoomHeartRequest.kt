/*
 * Describes a call to /room/inRoomHeart on the message base request, sending the room id as a
 * query parameter. The reply is parsed into BizInfo<RoomHeartInfo>.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.room.data.RoomHeartInfo
import com.google.gson.reflect.TypeToken

class RoomHeartRequest : BizMsgBaseRequest() {
    companion object {
        fun create(): RoomHeartRequest {
            return RoomHeartRequest()
        }
    }

    var liveId: String? = ""


    override fun buildUri(): Uri.Builder {
        return super.buildUri().path(
            "/room/inRoomHeart"
        ).appendQueryParameter(
            "live_id",
            this.liveId ?: ""
        )
    }

    override fun parseResponse(s: String?): BizInfo<RoomHeartInfo>? {
        val type = object : TypeToken<BizInfo<RoomHeartInfo>>() {}.type
        return gson.fromJson<BizInfo<RoomHeartInfo>>(s, type)
    }

    fun withLiveId(liveId: String?): RoomHeartRequest {
        this.liveId = liveId
        return this
    }
}
