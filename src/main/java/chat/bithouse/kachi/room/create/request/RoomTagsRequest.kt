/*
 * Loads room tags from /personalRoom/tags through the live base request rather than the promotion
 * one, and parses the list into BizInfo<ArrayList<RoomTag>>.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri
import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.create.bean.RoomTag
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RoomTagsRequest : BizLiveBaseRequest() {

    var personalRoomId : String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/personalRoom/tags").apply {
            // TextUtils.isEmpty is true for both null and "", so prid is appended only for a real
            // id; otherwise the tags are requested without it.
            if (!TextUtils.isEmpty(personalRoomId)) {
                appendQueryParameter("prid", personalRoomId)
            }
        }
    }

    override fun parseResponse(rawResult: String): Any {
        val type = object: TypeToken<BizInfo<ArrayList<RoomTag?>?>?>() {}.type
        return gson.fromJson<BizInfo<ArrayList<RoomTag>>>(rawResult, type)
    }
}
