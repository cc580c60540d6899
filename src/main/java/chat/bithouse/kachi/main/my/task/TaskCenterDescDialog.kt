/*
 * Shows the task-center description dialog for one task, built from its first reward and its
 * description. The primary button sends the task's goto through ExtractGotoManager only while
 * status is 0.
 */
package chat.bithouse.kachi.main.my.task

import android.content.Context
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.main.my.task.data.TaskInfo

fun showTaskRewardDialog(
    fragmentManager: FragmentManager,
    context: Context,
    taskInfo: TaskInfo
) {
    // Only the first reward is used; a null or empty list leaves the image null and the name part
    // of the title empty.
    val taskRewardInfo = taskInfo.reward?.firstOrNull()
    // With itemNameLang "Coins" and itemRewardNums "50", the title is "Coins x 50", and a blank
    // count drops the suffix. Any status other than 0 sets alpha 0.4, and status 0 keeps 1.
    Style3DialogFragment.show(
        fragmentManager, Style3DialogType.TASK_CENTER_DESC, Style3DialogData(
            imageUrl = taskRewardInfo?.itemIcon,
            title = (taskRewardInfo?.itemNameLang
                ?: "") + (if (taskRewardInfo?.itemRewardNums.isNullOrBlank().not()) " x ${taskRewardInfo?.itemRewardNums}" else ""),
            description = taskInfo.taskDesc.orEmpty(),
            primaryText = context.getString(R.string.renwu_tanchuang_anniu) ?: "Confirm",
            dismissOnOutside = true,
            statusAlpha = taskInfo.status.takeIf { it != 0 }
                ?.let { 0.4f } ?: 1f,
        ),
        Style3DialogCallbacks(
            onPrimaryClick = {
                if (taskInfo.status == 0) {
                    ExtractGotoManager.dispatchGoto(context, taskInfo.goto)
                }
            }
        )
    )
}
