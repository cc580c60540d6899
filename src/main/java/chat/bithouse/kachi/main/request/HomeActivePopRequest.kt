/*
 * Builds a request for the corner popup path, sending popupToken and poppedTypes as query
 * parameters on top of the base builder. It parses the raw response string with Gson into a
 * BizInfo wrapping an ActivePopInfo.
 */
package chat.bithouse.kachi.main.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.request.BaseActivityRequest
import chat.bithouse.kachi.utils.ActivePopInfo
import com.google.gson.reflect.TypeToken

class HomeActivePopRequest : BaseActivityRequest() {

    @JvmField
    var popupToken: String? = null

    var poppedTypes: String? = null

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/popup/getCornerPopup")
            .appendQueryParameter("popupToken", popupToken)
            .appendQueryParameter("poppedTypes", poppedTypes)
    }

    override fun parseResponse(response: String): Any? {
        // An anonymous TypeToken subclass keeps the generic argument at runtime, so Gson fills the
        // data field as ActivePopInfo rather than as a generic map.
        val jsonType = object : TypeToken<BizInfo<ActivePopInfo?>>() {}.type
        return gson.fromJson<BizInfo<ActivePopInfo?>>(response, jsonType)
    }
}
