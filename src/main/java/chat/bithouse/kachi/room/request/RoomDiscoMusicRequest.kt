/*
 * Describes a call to /disco/pauseMusic on the message base request, sending prid and an opened
 * flag as query parameters. The flag is kept as an Int so it goes out as a digit rather than true
 * or false. The reply is parsed into BizInfo<Any>, leaving the payload untyped.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.request.BizMsgBaseRequest
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

class RoomDiscoMusicRequest : BizMsgBaseRequest() {
    private var prId: String = ""
    private var opened: Int = 0

    companion object {
        @JvmStatic
        fun create(): RoomDiscoMusicRequest {
            return RoomDiscoMusicRequest()
        }
    }

    override fun buildUri(): Uri.Builder = super.buildUri()
        .path("/disco/pauseMusic")
        .appendQueryParameter("prid", prId)
        .appendQueryParameter("opened", opened.toString())

    /**
     * For example, withOpened(true) sets 1 and the query carries opened=1; if withOpened is never
     * called, opened stays 0.
     */
    fun withOpened(isOpen: Boolean): RoomDiscoMusicRequest {
        this.opened = if (isOpen) 1 else 0
        return this
    }

    fun withPrId(prId: String): RoomDiscoMusicRequest {
        this.prId = prId
        return this
    }

    override fun parseResponse(data: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<*>>(data, type)
    }
}
