/*
 * Describes a call to /disco/danceTogether on the message base request, sending liveid and partner
 * as query parameters. Both fields start as empty strings, so a value never set through its with
 * method goes out as an empty parameter. The reply is parsed into BizInfo<Any>, leaving the
 * payload untyped.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

class RoomDiscoDanceRequest : BizMsgBaseRequest() {
    private var liveId: String = ""
    private var partner: String = ""

    companion object {
        @JvmStatic
        fun create(): RoomDiscoDanceRequest {
            return RoomDiscoDanceRequest()
        }
    }

    fun withLiveId(liveid: String): RoomDiscoDanceRequest {
        this.liveId = liveid
        return this
    }

    fun withPartner(partner: String): RoomDiscoDanceRequest {
        this.partner = partner
        return this
    }

    /**
     * path replaces any path set by the base builder, and the two query parameters are appended
     * after whatever parameters the base builder already holds.
     */
    override fun buildUri(): Uri.Builder = super.buildUri()
        .path("/disco/danceTogether")
        .appendQueryParameter("liveid", liveId)
        .appendQueryParameter("partner", partner)

    override fun parseResponse(data: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<*>>(data, type)
    }

}
