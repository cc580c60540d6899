/*
 * Describes a call to /PublicRoomV2/getRoomFever on the link base request, sending liveid as a
 * query parameter. The reply is parsed into BizInfo<RoomHeatInfo>.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.link.request.BizLinkBaseRequest
import chat.bithouse.kachi.room.data.RoomHeatInfo
import com.google.gson.reflect.TypeToken

class RoomHeatRequest : BizLinkBaseRequest() {

    companion object {
        fun create(): RoomHeatRequest {
            return RoomHeatRequest()
        }
    }


    var liveId: String? = ""


    fun withLiveId(liveId: String?): RoomHeatRequest {
        this.liveId = liveId
        return this
    }

    override fun buildUri(): Uri.Builder {
        return super.buildUri().path(
            "/PublicRoomV2/getRoomFever"
        ).appendQueryParameter(
            "liveid",
            this.liveId ?: ""
        )
    }


    override fun parseResponse(s: String?): BizInfo<RoomHeatInfo>? {
        val type = object : TypeToken<BizInfo<RoomHeatInfo>>() {}.type
        return gson.fromJson<BizInfo<RoomHeatInfo>>(s, type)
    }
}
