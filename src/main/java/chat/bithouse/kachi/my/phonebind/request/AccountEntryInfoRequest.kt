/*
 * Fetches account entry information through the user service. The path is set on the inherited
 * builder, and Gson turns the reply into a BizInfo carrying AccountEntryInfo.
 */
package chat.bithouse.kachi.my.phonebind.request

import android.net.Uri

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.user.request.BizUserBaseRequest
import chat.bithouse.kachi.my.phonebind.model.AccountEntryInfo

import com.google.gson.reflect.TypeToken

class AccountEntryInfoRequest : BizUserBaseRequest() {

    /**
     * Replaces the base builder's path with this endpoint's.
     */
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/accountManagement/entryInfo")
    }

    override fun parseResponse(response: String): Any? {
        // Without the TypeToken, type erasure would leave Gson unable to tell that the payload is
        // AccountEntryInfo.
        val type = object : TypeToken<BizInfo<AccountEntryInfo>>() {}.type
        return gson.fromJson<BizInfo<AccountEntryInfo>>(response, type)
    }

}
