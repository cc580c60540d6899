/*
 * Sends liveid, uid and apply_pos to the adminAssignLinkIn path and parses the reply into a
 * BizInfo wrapping a raw JsonObject.
 */
package chat.bithouse.kachi.biz.link.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class AssignLinkInRequest : BizLinkBaseRequest() {

    var liveId: String? = null

    var uid: String? = null

    var applyPos: Int = 0

    /**
     * Parameters are added only when headers are requested, so set the fields first; a null liveId
     * or uid is handed to putParam unchanged.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("liveid", liveId)
        putParam("uid", uid)
        putParam("apply_pos", applyPos.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoomV2/adminAssignLinkIn")
    }

    override fun parseResponse(jsonToParse: String): BizInfo<JsonObject> {
        // The anonymous TypeToken keeps the generic argument so Gson can build
        // BizInfo<JsonObject>.
        val jsonType = object : TypeToken<BizInfo<JsonObject>>() {}.type
        return gson.fromJson(jsonToParse, jsonType)
    }

}
