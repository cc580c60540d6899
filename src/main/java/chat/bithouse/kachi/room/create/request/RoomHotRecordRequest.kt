/*
 * Fetches one page of red-packet records from heat into RoomRedPacketRecordBean. Callers page
 * through the records by updating offset and fromId between requests.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomRedPacketRecordBean

import com.google.gson.reflect.TypeToken

class RoomHotRecordRequest: BizPromotionBaseRequest() {

    /**
     * 上一条数据的 ID
     */
    var fromId: String? = null

    /**
     * 数据偏移
     */
    var offset: Int = 0

    /**
     * The page size is fixed at 20. For example, offset 40 asks for the records after the first
     * forty.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/redEnvelope/getRecordFromHeat")
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("num", "20")
            .appendQueryParameter("fromId", fromId)
    }

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // Parses into the same record bean that the send-record request uses.
        val type = object : TypeToken<BizInfo<RoomRedPacketRecordBean?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
