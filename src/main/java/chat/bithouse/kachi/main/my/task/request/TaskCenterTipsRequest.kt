/*
 * Fetches task-center tips from /task/taskCenter/tips and parses the body as BizInfo<JSONObject>,
 * so the payload stays a generic JSON object.
 */
package chat.bithouse.kachi.main.my.task.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.request.BaseActivityRequest
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class TaskCenterTipsRequest: BaseActivityRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/task/taskCenter/tips")
    }

    override fun parseResponse(contentData: String): Any? {
        // The full generic type is given to Gson through TypeToken, so the data field's type is
        // known.
        val bizType = object: TypeToken<BizInfo<JSONObject>>() {}.type
        return gson.fromJson<BizInfo<JSONObject>>(contentData, bizType)
    }
}
