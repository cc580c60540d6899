/*
 * Fetches the lucky bags tied to a room's heat as a list of RoomLuckyBagInfo. liveId must be set
 * first, since both builders read it.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomLuckyBagInfo

import com.google.gson.reflect.TypeToken

class RoomGetLuckyBagListRequest : BizPromotionBaseRequest() {
    var liveId: String? = null
    /**
     * Puts liveId into the params, then delegates to super.
     */
    override fun buildParams(): HashMap<String, String>? {
        putParam("liveId", liveId)
        return super.buildParams()
    }

    /**
     * Repeats liveId as a query parameter on the URI.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/redEnvelope/getRoomHeatRedEnvelopes")
            .appendQueryParameter("liveId", liveId)
    }

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        val type = object : TypeToken<BizInfo<List<RoomLuckyBagInfo>?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
