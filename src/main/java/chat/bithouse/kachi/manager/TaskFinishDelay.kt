/*
 * Waits one second, parses a task-finished socket payload and shows TaskFinishDialog on the top
 * activity. It skips the dialog if that activity is not a FragmentActivity or is
 * VideoCallActivity. No exception is caught here, so a malformed payload makes fromJson throw out
 * of run.
 */
package chat.bithouse.kachi.manager

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.main.dialog.TaskFinishDialog
import chat.bithouse.kachi.main.my.task.data.TaskFinishInfo
import chat.bithouse.kachi.video.VideoCallActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay

/**
 * 任务完成转圈弹窗，延迟
 *
 * @param json Socket返回的json字符串
 */
internal class TaskFinishDelay(
    private val json: String
) {

    suspend fun run() {
        delay(1000)
        val type = TaskFinishTypeToken().type
        val bean = (Gson().fromJson(json, type) as BaseSocketBean<TaskFinishInfo>?)
        val info = bean?.extends
        val activity = ActivityUtils.getTopActivity()
        if (activity is FragmentActivity && activity !is VideoCallActivity) {
            // A null taskName passes this check; only a blank one, such as "  ", is rejected.
            if(info != null && info.taskName?.isBlank() != true) {
                TaskFinishDialog().apply {
                    this.finishInfo = info
                }.commitFragment(activity.supportFragmentManager, null)
            }
        }
    }
}
