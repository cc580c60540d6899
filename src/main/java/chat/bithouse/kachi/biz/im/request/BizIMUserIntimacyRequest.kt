/*
 * Fetches the intimacy configuration between the current user, taken from BizUtils.getUid(), and
 * targetUid. Both are sent as query parameters, and the reply is parsed into BizInfo of
 * BizImIntimacyInfo.
 */
package chat.bithouse.kachi.biz.im.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import com.google.gson.reflect.TypeToken

/**
 * @des 获取亲密度配置
 */
public class BizIMUserIntimacyRequest : BizPassportBaseRequest() {
    /**
     * Defaults to an empty string instead of being lateinit, so an unset value is sent as an empty
     * targetUid parameter rather than throwing.
     */
    public var targetUid = ""

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().apply {
            path("/userIntimacy/getIntimacyConfig")
                ?.appendQueryParameter("uid", BizUtils.getUid())
                ?.appendQueryParameter("targetUid", targetUid)
        }
    }

    override fun parseResponse(response: String?): BizInfo<*>? {
        var type = object : TypeToken<BizInfo<BizImIntimacyInfo>>() {}.type
        return gson.fromJson(response, type) as BizInfo<*>?
    }
}
