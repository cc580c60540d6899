/*
 * Sends the fields of a new room to the create endpoint and parses the reply into
 * RoomCreateResultBean. Set the room fields before the request runs, because buildParams reads
 * them when it is called. The mode flag picks "6" or "7", in the same way as the background
 * request.
 */
package chat.bithouse.kachi.room.create.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizLiveBaseRequest
import chat.bithouse.kachi.room.create.bean.RoomCreateResultBean

import com.google.gson.reflect.TypeToken

class RoomCreateRequest : BizLiveBaseRequest() {
    /**
     * 房间tag id
     */
    var tags: String? = null

    /**
     * 房间简介
     */
    var content: String? = null

    /**
     * 房间背景
     */
    var bgImg: String? = null

    /**
     * 房间名称
     */
    var prname: String? = null

    /**
     * 封面
     */
    var cover: String? = null

    /**
     * 房间密码
     */
    var password: String? = null

    /**
     * 是否房主模式
     */
    var isPersonalRoomMode = false

    /**
     * Puts every room field under its server key, such as bgImg as "bg_img". Then it returns the
     * map built by super.buildParams().
     */
    override fun buildParams(): HashMap<String, String>? {
        putParam("cover", cover)
        putParam("prname", prname)
        putParam("bg_img", bgImg)
        putParam("content", content)
        putParam("tags", tags)
        // Mode is always sent: "6" when isPersonalRoomMode is true, else "7".
        putParam("mode", if (isPersonalRoomMode) "6" else "7")
        // A null, empty or whitespace-only password is left out entirely. Only a real password is
        // sent.
        if (!password.isNullOrBlank()) {
            putParam("password", password)
        }
        return super.buildParams()
    }

    override fun getUriBuilder(): Uri.Builder = super.getUriBuilder().path("/personalRoom/create")

    override fun parseResponse(jsonStr: String?): BizInfo<*> {
        // The data is typed as a nullable RoomCreateResultBean, so a missing data field parses to
        // null.
        val type = object : TypeToken<BizInfo<RoomCreateResultBean?>?>() {}.type
        return gson.fromJson<BizInfo<*>>(jsonStr, type)
    }
}
