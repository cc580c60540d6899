/*
 * Builds the online audience list query for a live session: liveId, offset and num are put as
 * parameters in getHeaders before the base headers are returned, and parseResponse turns the reply
 * into a BizInfo of RoomAudienceResultInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.data.RoomAudienceResultInfo
import com.google.gson.reflect.TypeToken

/**
 * 观众列表
 */
class RoomAudienceRequest : BizLiveBaseRequest() {
    var liveId: String? = null
    /**
     * Being a Byte, the page size it carries is limited to -128..127; toString sends it as decimal
     * text, so 20 becomes "20".
     */
    var num: Byte = 0
    var offset: Int = 0
    override fun getHeaders(): java.util.HashMap<String, String> {
        putParam("live_id", liveId)
        putParam("offset", offset.toString())
        putParam("num", num.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoomV2/onlineUserList")
    }

    override fun parseResponse(result: String?): Any? {
        val type = object : TypeToken<BizInfo<RoomAudienceResultInfo?>>() {}.type
        return gson.fromJson<BizInfo<RoomAudienceResultInfo?>>(result, type)
    }
}
