/*
 * Builds a paged request for the accounts the current user follows and parses the reply with Gson
 * into BizInfo wrapping BizUserFollowersResultInfo. Callers chain create() and withOffset() before
 * sending.
 */
package chat.bithouse.kachi.biz.user.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserFollowersResultInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BizUserIntimacyRequest : BizUserBaseRequest() {
    var offset: Int = 0

    /**
     * Page size is fixed at 20, so a caller stepping offset by 20 reads the third page at offset
     * 40.
     */
    override fun buildUri(): Uri.Builder {
        return super.buildUri()
            .path("/follow/getFollowings")
            .appendQueryParameter("uid", BizUtils.getUserId())
            .appendQueryParameter("offset", "$offset")
            .appendQueryParameter("num", "20")
    }

    override fun parseResponse(result: String?): BizInfo<BizUserFollowersResultInfo>? {
        // The anonymous TypeToken subclass keeps the nested generic arguments at runtime, which
        // Gson needs in order to build the inner result type.
        val jsonType: Type = object : TypeToken<BizInfo<BizUserFollowersResultInfo>>() {}.type
        return gson.fromJson(
            result,
            jsonType
        )
    }

    /**
     * Returns the same instance so the offset can be set in a call chain.
     */
    fun withOffset(offset : Int ):BizUserIntimacyRequest {
        this.offset = offset
        return this
    }

    companion object {
        fun create(): BizUserIntimacyRequest {
            return BizUserIntimacyRequest()
        }
    }
}
