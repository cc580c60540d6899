/*
 * Builds the request that asks the passport host whether the current user is noble, and parses the
 * JSON reply into a BizInfo wrapper holding NobleUserInfo.
 */
package chat.bithouse.kachi.upgrade.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.upgrade.bean.NobleUserInfo

import com.google.gson.reflect.TypeToken

class NobleUserRequest : BizBaseRequest() {

    override fun buildUrl(): Uri.Builder? {
        val builder = super.buildUrl()
        builder.authority(if (BizUtils.isReleaseInternalMainLand()) "passport.test.example" else "passport.main.example")
        return builder.path("/app/isNobleUser")
    }


    override fun parseResponse(body: String?): BizInfo<NobleUserInfo>? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // NobleUserInfo objects instead of plain maps; a null body yields null.
        val jsonType = object : TypeToken<BizInfo<NobleUserInfo>>() {}.type
        return gson.fromJson(body, jsonType)
    }

    companion object {
        fun create(): NobleUserRequest {
            return NobleUserRequest()
        }
    }
}
