/*
 * Lifts a mute on a user in a live room. It puts live_id and uid as parameters before handing back
 * the base headers, and the reply is read as a BizInfo whose payload type is not fixed.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken

/**
 * 解除禁言
 */
class RoomCancelSilenceRequest : BizMsgBaseRequest() {
    var liveId: String? = null
    var uid: String? = null
    override fun getHeaders(): HashMap<String, String>? {
        putParam("live_id", liveId)
        putParam("uid", uid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/manage/cancelSilence")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<Any?>?>() {}.type
        return gson.fromJson<BizInfo<Any?>>(result, type)
    }
}
