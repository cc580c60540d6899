/*
 * Loads the recent message list for a room by prid from the message service, with prid travelling
 * in the URL query, and parses it into a BizInfo of RoomRecentMsgResultInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.room.data.RoomRecentMsgResultInfo
import com.google.gson.reflect.TypeToken

/**
 * 房间获取最近消息记录列表
 */
class RoomRecentMsgRequest : BizMsgBaseRequest() {
    var prid: String? = null
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chat/recentMsg").appendQueryParameter("prid", prid)
    }

    override fun parseResponse(result: String?): Any {
        // The anonymous TypeToken subclass keeps the nested generic type, so Gson can build
        // RoomRecentMsgResultInfo inside BizInfo.
        val type = object : TypeToken<BizInfo<RoomRecentMsgResultInfo?>?>() {}.type
        return gson.fromJson<BizInfo<RoomRecentMsgResultInfo?>>(result, type)
    }

}
