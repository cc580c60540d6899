/*
 * Describes a call to /personalRoom/stopLive on the live base request, sending prid as a body
 * parameter. The reply is parsed into BizInfo<Any>, so only the wrapper fields are typed.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import com.google.gson.reflect.TypeToken

class RoomOfflineRequest : BizLiveBaseRequest() {
    companion object {
        fun create(): RoomOfflineRequest {
            return RoomOfflineRequest()
        }
    }

    var prid: String? = ""

    fun withPrid(prid: String?): RoomOfflineRequest {
        this.prid = prid
        return this
    }

    override fun buildUri(): Uri.Builder {
        return super.buildUri().path("/personalRoom/stopLive")
    }


    override fun buildBodyParams(): MutableMap<String, String> {
        // prid is added to the base parameter map before super.buildBodyParams returns it. A null
        // set through withPrid reaches putParam unchanged.
        putParam("prid", prid)
        return super.buildBodyParams()
    }


    override fun parseResponse(s: String?): BizInfo<Any>? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(s, type)
    }
}
