/*
 * Sets the notify status of a group chat through query parameters and accepts any payload type in
 * the BizInfo reply.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken

/**
 * @描述 群聊免打扰
 */
public class BizImGroupNotifyRequest : BizMsgBaseRequest() {
    lateinit var groupId: String
    var enabled = false
    /**
     * status is derived from enabled: true sends status=0 and false sends status=2. groupId must
     * be assigned first, or building the URI throws.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/groupChat/notify")
            .appendQueryParameter("group_id", groupId)
            .appendQueryParameter("status", if (enabled) "0" else "2")
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<Any>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }
}
