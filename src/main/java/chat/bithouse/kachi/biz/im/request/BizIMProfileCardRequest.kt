/*
 * Looks up a user's profile card by passing uid as a query parameter on the passport base request,
 * and parses the reply into BizInfo of BizImProfileCardInfo.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.im.data.BizImProfileCardInfo
import com.google.gson.reflect.TypeToken

class BizIMProfileCardRequest: BizPassportBaseRequest() {
    public lateinit var uid:String

    override fun getUriBuilder(): Uri.Builder {
        // Uri.Builder calls change the builder in place, so apply returns the builder with the
        // path and uid already set.
        return super.getUriBuilder().apply {
            path("/user/profileCard")
                ?.appendQueryParameter("uid", uid)
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        val type = object : TypeToken<BizInfo<BizImProfileCardInfo>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }
}
