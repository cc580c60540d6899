/*
 * Sends a partial update of a live room's settings. Each non-null property goes into a JSON
 * object, which is sent as one string parameter named "profiles" beside live_id. The request goes
 * to "/publicRoomV2/updateRoomInfo", and the reply is parsed into a BizInfo with untyped data.
 */
package chat.bithouse.kachi.room.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 更新直播间设置
 */
class RoomUpdateRoomInfoRequest : BizLiveBaseRequest() {


    var liveId: String? = null

    var prName: String? = null

    var contents: String? = null

    var cover: String? = null

    var bgImg: String? = null

    var tags: String? = null

    var topicIds: String? = null

    /**
     * Unlike the other settings, this one is stored in the JSON as a number, not a string.
     */
    var seatNum: Int? = null

    var password: String? = null // null 不更新

    var bossSeatAmount: String? = null


    override fun getHeaders(): HashMap<String, String> {

        // Only non-null settings are added, so unset keys are absent from the JSON. For example,
        // with only cover = "a.png" and seatNum = 8, profiles becomes
        // {"cover":"a.png","seatNum":8}. With every property null, it is just {}.
        val profiles: JSONObject = JSONObject()

        prName?.let {
            profiles.put("prname", it)
        }
        contents?.let {
            profiles.put("contents", it)
        }
        cover?.let {
            profiles.put("cover", it)
        }
        bgImg?.let {
            profiles.put("bg_img", it)
        }
        tags?.let {
            profiles.put("tags", it)
        }
        topicIds?.let {
            profiles.put("topic_ids", it)
        }
        seatNum?.let {
            profiles.put("seatNum", it)
        }
        password?.let {
            profiles.put("password", it)
        }
        bossSeatAmount?.let {
            profiles.put("bossSeatAmount", it)
        }

        super.putParam("live_id", liveId)
        // The object is serialized to a string here, so the whole settings set travels as a single
        // parameter value.
        super.putParam("profiles", profiles.toString())
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/publicRoomV2/updateRoomInfo")
    }


    override fun parseResponse(response: String): Any? {
        // The data type is Any, so Gson produces generic maps or lists for the payload, which
        // callers can ignore or inspect loosely.
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson<BizInfo<Any>>(response, type)
    }
}
