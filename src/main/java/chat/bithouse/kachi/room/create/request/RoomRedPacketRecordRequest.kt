/*
 * Pages through red envelope records, choosing between two endpoints by fromUser and asking for 20
 * entries from offset on each call.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPromotionBaseRequest
import chat.bithouse.kachi.room.data.RoomRedPacketRecordBean
import com.google.gson.reflect.TypeToken

class RoomRedPacketRecordRequest : BizPromotionBaseRequest() {

    /**
     * Sent as given: with num fixed at 20, offset 40 yields the query offset=40&num=20.
     */
    var offset : Int = 0

    /**
     * Only the value 1 picks /redEnvelope/getRecordFromUser; 0 and any other value pick
     * /redEnvelope/getReceiveRecordList.
     */
    var fromUser : Byte = 0

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path(if (fromUser.toInt() == 1) "/redEnvelope/getRecordFromUser" else "/redEnvelope/getReceiveRecordList")
            .appendQueryParameter("offset", offset.toString())
            .appendQueryParameter("num", "20")
    }

    override fun parseResponse(rawResult: String): Any {
        val type = object: TypeToken<BizInfo<RoomRedPacketRecordBean>>() {}.type;
        return gson.fromJson<BizInfo<RoomRedPacketRecordBean>>(rawResult, type)
    }

}
