/*
 * Requests the list of room background images and parses the reply into RoomBgResourceItem
 * entries. Callers set mode, liveId or isPersonalRoomMode before the URI is built, because
 * getUriBuilder reads them each time it runs.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem

import com.google.gson.reflect.TypeToken

class RoomBgResourcesRequest : BizLiveBaseRequest() {
    var liveId: String? = null
    var mode: String? = null
    var isPersonalRoomMode = false

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder().path("/personalRoom/bgResources")
        // An explicit mode wins. When mode is null or empty, it falls back to "6" in personal-room
        // mode and to "7" otherwise.
        if (TextUtils.isEmpty(mode)) {
            builder.appendQueryParameter("mode", if (isPersonalRoomMode) "6" else "7")
        } else {
            builder.appendQueryParameter("mode", mode)
        }
        // The query key is lowercase "liveid", and it is added only for a non-empty liveId.
        if (!TextUtils.isEmpty(liveId)) {
            builder.appendQueryParameter("liveid", liveId)
        }
        return builder
    }


    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // The TypeToken keeps the generic type, so Gson builds ArrayList<RoomBgResourceItem> as
        // the data.
        val type = object : TypeToken<BizInfo<ArrayList<RoomBgResourceItem>>>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
