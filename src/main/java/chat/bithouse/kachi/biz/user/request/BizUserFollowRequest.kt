/*
 * Adds a follow of one user through /follow/add and parses the reply as BizInfo with an untyped
 * payload.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken

class BizUserFollowRequest : BizUserBaseRequest() {
    var uid: String? = null
    /**
     * uid is put in through putParam inside getHeaders, before the base headers are built, not in
     * the URL.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", uid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/follow/add")
    }

    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response, object : TypeToken<BizInfo<Any?>?>() {}.type) as BizInfo<*>
    }
}
