/*
 * Calls the /task/taskCenter/extractGoto endpoint and parses the reply into
 * BizInfo<TaskCenterExtractGotoInfo>. The caller must set from before the request runs. getHeaders
 * adds it as a param, and getBaseUrl hands it to MiscUtils inside a JSON object.
 */
package chat.bithouse.kachi.main.my.task.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.data.TaskCenterExtractGotoInfo
import chat.bithouse.kachi.request.BaseActivityRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.MiscUtils

class TaskCenterExtractGotoRequest : BaseActivityRequest() {

    var from: String? = null

    override fun getHeaders(): HashMap<String, String> {
        // from is read here, at header time, so assigning it later has no effect on this call.
        putParam("from", from)
        return super.getHeaders()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/task/taskCenter/extractGoto")
    }

    override fun getBaseUrl(): String {
        val jsonObject = JSONObject()
        // A fresh JSONObject is built on each call, and MiscUtils.putJsonString's result is
        // returned as the base URL string.
        return MiscUtils.putJsonString("from", from, jsonObject)
    }

    override fun parseResponse(contentData: String): Any? {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime for Gson.
        val bizType = object: TypeToken<BizInfo<TaskCenterExtractGotoInfo>>() {}.type
        return gson.fromJson<BizInfo<TaskCenterExtractGotoInfo>>(contentData, bizType)
    }
}
