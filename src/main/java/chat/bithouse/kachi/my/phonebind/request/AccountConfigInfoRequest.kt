/*
 * Fetches the account configuration from the user service. The inherited URI builder gets this
 * endpoint's path, and the response text is parsed by Gson into a BizInfo wrapping
 * AccountConfigInfo.
 */
package chat.bithouse.kachi.my.phonebind.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.phonebind.model.AccountConfigInfo

import com.google.gson.reflect.TypeToken

class AccountConfigInfoRequest : BizUserBaseRequest() {

    /**
     * Uri.Builder.path replaces whatever path the base builder set, so the host and scheme come
     * from the parent but the path is only this one.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/accountManagement/configInfo")
    }

    override fun parseResponse(response: String): Any? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // AccountConfigInfo inside BizInfo rather than a raw map.
        val type = object : TypeToken<BizInfo<AccountConfigInfo>>() {}.type
        return gson.fromJson<BizInfo<AccountConfigInfo>>(response, type)
    }

}
