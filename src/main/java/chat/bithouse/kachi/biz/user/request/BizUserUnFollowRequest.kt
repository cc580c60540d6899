/*
 * Cancels a follow of one user through /follow/cancel and parses the reply as BizInfo with an
 * untyped payload.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.reflect.TypeToken

class BizUserUnFollowRequest : BizUserBaseRequest() {
    var uid: String? = null
    /**
     * As in the follow request, uid is put in through putParam before the base headers are built.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", uid)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/follow/cancel")
    }

    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response, object : TypeToken<BizInfo<Any?>?>() {}.type) as BizInfo<*>
    }
}
