/*
 * Fetches the task-center list from /task/taskCenter/list with no extra parameters and parses the
 * body into BizInfo<TaskCenterBean>.
 */
package chat.bithouse.kachi.main.my.task.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.task.data.TaskCenterBean
import chat.bithouse.kachi.request.BaseActivityRequest
import com.google.gson.reflect.TypeToken

class TaskCenterRequest: BaseActivityRequest() {

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/task/taskCenter/list")
    }

    override fun parseResponse(contentData: String): Any? {
        // TypeToken carries BizInfo's generic argument so Gson can fill the inner data field.
        val bizType = object: TypeToken<BizInfo<TaskCenterBean>>() {}.type
        return gson.fromJson<BizInfo<TaskCenterBean>>(contentData, bizType)
    }
}
