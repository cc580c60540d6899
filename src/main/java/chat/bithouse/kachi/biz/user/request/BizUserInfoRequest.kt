/*
 * Loads a user's profile from /user/getUserInfo and parses it as BizInfo holding BizUserInfo.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import com.google.gson.reflect.TypeToken

class BizUserInfoRequest : BizUserBaseRequest() {
    var uid: String? = null
    var scene: String? = null

    override fun getUriBuilder(): Uri.Builder? {
        return super.getUriBuilder()
                .path("/user/getUserInfo")?.apply {
                    appendQueryParameter("uid", uid)
                    // The scene parameter is added only when scene is non-null and non-empty, so
                    // an empty scene sends no scene parameter. uid is always appended.
                    scene?.let {
                        if (it.isNotEmpty()) {
                            appendQueryParameter("scene", scene)
                        }
                    }
                }
    }

    override fun parseResponse(response: String): Any {
        return gson.fromJson<BizInfo<*>>(response,
                object : TypeToken<BizInfo<BizUserInfo?>?>() {}.type) as BizInfo<*>
    }
}
