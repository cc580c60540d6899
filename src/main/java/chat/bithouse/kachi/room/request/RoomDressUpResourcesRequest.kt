/*
 * Describes a call to /app/resource on the user base request; it adds no parameters of its own and
 * parses the reply into BizInfo<RoomDressUpResourcesInfo>.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.room.data.RoomDressUpResourcesInfo
import com.google.gson.reflect.TypeToken

class RoomDressUpResourcesRequest : BizUserBaseRequest() {
    companion object {
        fun create(): RoomDressUpResourcesRequest {
            return RoomDressUpResourcesRequest()
        }
    }

    override fun buildUri(): Uri.Builder {
        return super.buildUri().path("/app/resource")
    }

    override fun parseResponse(s: String?): BizInfo<RoomDressUpResourcesInfo>? {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // RoomDressUpResourcesInfo for the data field.
        val type = object : TypeToken<BizInfo<RoomDressUpResourcesInfo>>() {}.type
        return gson.fromJson<BizInfo<RoomDressUpResourcesInfo>>(s, type)
    }
}
