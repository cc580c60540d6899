/*
 * Asks the passport service to hide one video call record for the current user: uid and recordId
 * are added as params while headers are built and also go into the string from getBaseUrl, and the
 * reply is read as BizInfo wrapping a string.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.BizPassportBaseRequest
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils
import java.lang.reflect.Type

/**
 * @des 清理通话记录
 */
class ClearCallHistoryRequest : BizPassportBaseRequest() {

    // 视频通话记录ID
    public var recordId: String? = null

    /**
     * Params are added here, each time headers are built, so recordId must be set before the
     * request goes out.
     */
    override fun getHeaders(): HashMap<String, String> {
        putParam("uid", BizUtils.getUid())
        putParam("id", recordId)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        val builder = super.getUriBuilder()
        builder.path("/videoCall/hideRecord")
        return builder
    }

    override fun parseResponse(body: String): Any {
        val jsonType: Type = object : TypeToken<BizInfo<String>>() {}.type
        return gson.fromJson<BizInfo<String>>(body, jsonType)
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        jsonObject.put("uid", BizUtils.getUid())
        return MiscUtils.putJsonString("id", recordId, jsonObject)
    }
}
