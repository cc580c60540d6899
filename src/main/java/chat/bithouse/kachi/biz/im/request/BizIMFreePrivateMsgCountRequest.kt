/*
 * Requests the free private message count without any parameters set by the caller, using only the
 * message base request's builder with a fixed path, and parses the reply as BizInfo of
 * BizIMFreePrivateMsgCountInfo.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.BizIMFreePrivateMsgCountInfo
import com.google.gson.reflect.TypeToken

class BizIMFreePrivateMsgCountRequest() : BizMsgBaseRequest() {

    override fun getUriBuilder(): Uri.Builder? {
        return super.getUriBuilder().path("/chat/refreshAndGetFreePrivateMsgCount")
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<BizIMFreePrivateMsgCountInfo>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }
}
