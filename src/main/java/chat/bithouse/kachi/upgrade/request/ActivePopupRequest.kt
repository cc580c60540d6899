/*
 * Asks the server for the app's popup list on its own host, keeping the other URI parts from the
 * base request, and parses the JSON reply into a list of ActivePopupInfo wrapped in BizInfo.
 */
package chat.bithouse.kachi.upgrade.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.upgrade.bean.ActivePopupInfo
import com.google.gson.reflect.TypeToken

class ActivePopupRequest : BizBaseRequest() {

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        builder.authority("passport.kachi.chat")
        builder.path("/app/popup")
        return builder
    }

    override fun parseResponse(response: String): BizInfo<List<ActivePopupInfo>> {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime, so gson can
        // build ActivePopupInfo elements rather than plain maps.
        val type = object : TypeToken<BizInfo<List<ActivePopupInfo>>>() {}.type
        return gson.fromJson(response, type)
    }
}
