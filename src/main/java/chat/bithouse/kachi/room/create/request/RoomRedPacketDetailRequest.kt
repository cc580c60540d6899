/*
 * Fetches the receive record of one red envelope from /redEnvelope/getReceiveRecord and parses it
 * into BizInfo<RoomRedPacketDetail>. The id goes only in the query, and neither the params nor the
 * body are overridden.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomRedPacketDetail
import com.google.gson.reflect.TypeToken

/**
 * 红包详情
 */
class RoomRedPacketDetailRequest : BizPromotionBaseRequest() {

    /**
     * Must be set before getUriBuilder runs, or the lateinit read throws.
     */
    lateinit var redEnvelopeId: String

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/redEnvelope/getReceiveRecord")
            .appendQueryParameter("redEnvelopeId", redEnvelopeId)
    }

    override fun parseResponse(rawResult: String): Any {
        val type = object : TypeToken<BizInfo<RoomRedPacketDetail?>?>() {}.type
        return gson.fromJson<BizInfo<RoomRedPacketDetail>>(rawResult, type)
    }
}
