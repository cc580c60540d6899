/*
 * Fetches a live room's gift ranking through the link base request, with liveId in the query, and
 * parses the reply into a BizInfo of RoomGiftHeatRankInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.link.request.BizLinkBaseRequest
import chat.bithouse.kachi.room.data.RoomGiftHeatRankInfo
import com.google.gson.reflect.TypeToken

/**
 * 房间送礼排行榜
 */
class RoomRankRequest : BizLinkBaseRequest() {
    var liveId: String? = null
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoomV2/roomRankingInfo")
            .appendQueryParameter("liveId", liveId ?: "")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<RoomGiftHeatRankInfo?>?>() {}.type
        return gson.fromJson<BizInfo<RoomGiftHeatRankInfo?>>(result, type)
    }
}
