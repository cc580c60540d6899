/*
 * Describes a call to the /publicRoomV2/adminAssignLinkIn path on the link base request, carrying
 * liveid and uid as body parameters rather than query parameters. Callers chain create, withLiveId
 * and withUid. The reply is parsed into a BizInfo wrapping a raw Gson JsonObject, so the caller
 * reads fields by name.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.link.request.BizLinkBaseRequest
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class RoomAssignLinkInRequest : BizLinkBaseRequest() {

    companion object {
        fun create(): RoomAssignLinkInRequest {
            return RoomAssignLinkInRequest()
        }
    }


    var liveId: String? = ""

    var uid: String? = ""

    fun withLiveId(liveId: String?): RoomAssignLinkInRequest {
        this.liveId = liveId
        return this
    }

    fun withUid(uid: String?): RoomAssignLinkInRequest {
        this.uid = uid
        return this
    }


    override fun buildUri(): Uri.Builder {
        return super.buildUri().path("/publicRoomV2/adminAssignLinkIn")
    }

    override fun buildBodyParams(): MutableMap<String, String> {
        // Both values are placed in the base parameter map before super.buildBodyParams returns
        // it. A null passed to withLiveId or withUid reaches putParam unchanged.
        putParam("liveid", liveId)
        putParam("uid", uid)
        return super.buildBodyParams()
    }

    override fun parseResponse(s: String?): BizInfo<JsonObject?>? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // the data field as a JsonObject.
        val type = object : TypeToken<BizInfo<JsonObject>>() {}.type
        return gson.fromJson(
            s,
            type
        )
    }
}
