/*
 * Lifts a kick so a user may enter a live room again. liveId and uid are put as live_id and uid
 * before the base headers are returned, the path goes to the manage service, and the reply is a
 * BizInfo with an open payload.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 解除踢出房间
 */
class RoomCancelKickRequest : BizMsgBaseRequest() {
    var liveId: String? = null
    var uid: String? = null
    override fun getHeaders(): HashMap<String, String>? {
        putParam("live_id", liveId)
        putParam("uid", uid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/manage/cancelKick")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<Any?>?>() {}.type
        return gson.fromJson<BizInfo<Any?>>(result, type)
    }
}
