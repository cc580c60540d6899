/*
 * Fetches the live safety tip from the message service. It takes no inputs of its own, only the
 * path, and the reply is parsed into a BizInfo of RoomSafeTipInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.room.data.RoomSafeTipInfo
import com.google.gson.reflect.TypeToken

class RoomSafeTipRequest : BizMsgBaseRequest() {
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/chat/getLiveSafeTip")
    }

    override fun parseResponse(result: String?): Any? {
        val type = object : TypeToken<BizInfo<RoomSafeTipInfo?>?>() {}.type
        return gson.fromJson<BizInfo<RoomSafeTipInfo?>>(result, type)
    }
}
