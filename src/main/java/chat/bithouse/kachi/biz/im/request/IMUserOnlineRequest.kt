/*
 * Asks for the online status of several users in one call and parses the reply as a BizInfo
 * holding a list of UserOnline.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.im.data.UserOnline
import com.google.gson.reflect.TypeToken

/**
 * @des 查询用户在线状态
 */
public class IMUserOnlineRequest : BizPassportBaseRequest() {
    /**
     * Held as a single string, not a list, and passed unchanged to putParam in getHeaders, even
     * though the reply is parsed as a list.
     */
    lateinit var userIdList: String
    override fun getHeaders(): HashMap<String, String> {
        putParam("userIdList", userIdList)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/userInfo/batchGetUserOnlineStatus")
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<List<UserOnline>>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }

}
