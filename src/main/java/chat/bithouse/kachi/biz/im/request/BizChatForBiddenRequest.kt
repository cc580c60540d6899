/*
 * Builds a fixed query to the forbidden-detail endpoint on top of the passport base request. It
 * then turns the JSON reply into a BizInfo that wraps BizFunctionForbiddenInfo.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import com.google.gson.reflect.TypeToken

class BizChatForBiddenRequest :BizPassportBaseRequest(){
    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder()
            .path("/forbidden/getForbiddenDetailWitService")
            .appendQueryParameter("businessType", "8")
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build the inner BizFunctionForbiddenInfo instead of a plain map.
        val type = object : TypeToken<BizInfo<BizFunctionForbiddenInfo>>(){}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }
}
