/*
 * Sends a chat comment to a live room by putting the four nullable fields into the request
 * parameters, then targeting the "/chat/send" path on the base message URI. The reply is decoded
 * as a BizInfo wrapping RoomSendCommentResultInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.room.data.RoomSendCommentResultInfo
import com.google.gson.reflect.TypeToken

class RoomSendCommentRequest: BizMsgBaseRequest() {

    var liveId: String? = null

    var content: String? = null

    var appointUid: String? = null

    var type: String? = null


    /**
     * All four values are put, even when null, before delegating to the base getHeaders, which
     * returns the map.
     */
    override fun getHeaders(): HashMap<String, String> {
        super.putParam("liveid", liveId)
        super.putParam("content", content)
        super.putParam("type", type)
        super.putParam("appoint_uid", appointUid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chat/send")
    }

    override fun parseResponse(response: String): Any? {
        // The anonymous TypeToken subclass keeps the nested generic type, so Gson can build the
        // RoomSendCommentResultInfo payload instead of a raw map.
        val type = object : TypeToken<BizInfo<RoomSendCommentResultInfo>>() {}.type
        return gson.fromJson<BizInfo<RoomSendCommentResultInfo>>(response, type)
    }
}
