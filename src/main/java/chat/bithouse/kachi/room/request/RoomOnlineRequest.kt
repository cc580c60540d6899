/*
 * Starts a personal room's live session. prid and a mode value are put as parameters before the
 * base headers are returned, and the reply is parsed into a BizInfo of RoomOnlineResult.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.data.RoomOnlineResult
import com.google.gson.reflect.TypeToken

/**
 * 开启直播间
 */
class RoomOnlineRequest : BizLiveBaseRequest() {
    var prid: String? = null
    var modeFlag: Boolean = false
    override fun getHeaders(): HashMap<String, String> {
        putParam("prid", prid)
        // modeFlag picks between two fixed codes: true sends mode=6, and false (the default) sends
        // mode=7.
        putParam("mode", if (modeFlag) "6" else "7")
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/personalRoom/startLive")
    }

    override fun parseResponse(result: String?): Any {
        val type = object : TypeToken<BizInfo<RoomOnlineResult?>?>() {}.type
        return gson.fromJson<BizInfo<RoomOnlineResult?>>(result, type)
    }
}
