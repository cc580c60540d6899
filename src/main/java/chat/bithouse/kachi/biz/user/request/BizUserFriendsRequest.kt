/*
 * Fetches one page of a user's friends from /follow/getFriends. The reply is parsed into the same
 * BizUserFollowersResultInfo used for followers and followings.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserFollowersResultInfo
import com.google.gson.reflect.TypeToken

class BizUserFriendsRequest : BizUserBaseRequest() {
    var uid = 0
    var offset = 0
    /**
     * uid defaults to 0, and each call asks for 20 entries. Moving offset forward by 20, for
     * example 0 then 20, reads the next page.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
                .path("/follow/getFriends")
                .appendQueryParameter("uid", uid.toString())
                .appendQueryParameter("offset", offset.toString())
                .appendQueryParameter("num", "20")
    }

    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response, object : TypeToken<BizInfo<BizUserFollowersResultInfo?>?>() {}.type) as BizInfo<*>
    }
}
