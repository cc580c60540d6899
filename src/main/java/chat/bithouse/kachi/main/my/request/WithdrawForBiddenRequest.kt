/*
 * Sends a passport request to "/forbidden/confirmUnforbidden" and turns its JSON reply into a
 * BizInfo that wraps a BizForbiddenInfo. The base class builds the URI, and this class sets only
 * the path.
 */
package chat.bithouse.kachi.main.my.request

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizForbiddenInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class WithdrawForBiddenRequest: BizPassportBaseRequest() {
    companion object {
        fun newInstance() = WithdrawForBiddenRequest()
    }

    override fun buildUri(): Uri.Builder? {
        // path() replaces any path the base builder already holds. If the base returns null, the
        // request has no URI.
        return super.buildUri()?.path("/forbidden/confirmUnforbidden")
    }

    override fun parseResponse(s: String?): BizInfo<BizForbiddenInfo>? {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson fills
        // in BizForbiddenInfo.
        val jsonType: Type = object : TypeToken<BizInfo<BizForbiddenInfo>>() {}.type
        return gson.fromJson(s, jsonType)
    }
}
