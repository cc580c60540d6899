/*
 * Sends an activity request to "/task/taskCenter/newUser" and turns its JSON reply into a BizInfo
 * that wraps a TaskCenterBean.
 */
package chat.bithouse.kachi.main.my.task.request

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.task.data.TaskCenterBean
import chat.bithouse.kachi.request.BaseActivityRequest
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class TaskCenterNewUserRequest : BaseActivityRequest() {
    companion object {
        /**
         * Lets Java callers write TaskCenterNewUserRequest.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = TaskCenterNewUserRequest()
    }

    override fun getUriBuilder(): Uri.Builder {
        return super.getUriBuilder().path("/task/taskCenter/newUser")
    }

    override fun parseResponse(s: String?): Any? {
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson builds
        // a TaskCenterBean.
        val jsonType: Type = object : TypeToken<BizInfo<TaskCenterBean>>() {}.type
        return gson.fromJson<BizInfo<TaskCenterBean>>(s, jsonType)
    }
}
