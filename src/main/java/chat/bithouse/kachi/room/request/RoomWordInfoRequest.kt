/*
 * Fetches data from "/disco/getDefaultMap" without adding any parameters of its own. It decodes
 * the reply into a BizInfo wrapping RoomWordsInfo.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import chat.bithouse.kachi.room.data.RoomWordsInfo
import com.google.gson.reflect.TypeToken

class RoomWordInfoRequest: BizMsgBaseRequest() {


    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/disco/getDefaultMap")
    }

    override fun parseResponse(response: String): Any? {
        val type = object : TypeToken<BizInfo<RoomWordsInfo>>() {}.type
        return gson.fromJson<BizInfo<RoomWordsInfo>>(response, type)
    }
}
