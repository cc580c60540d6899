/*
 * Builds and shows a style-3 dialog describing one new-user task. The first reward of the TaskInfo
 * supplies the image, the value icon and the amount. The task name gets a progress suffix when
 * showProcess is nonzero. The primary button hands item.goto to ExtractGotoManager.
 */
package chat.bithouse.kachi.main.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.main.my.task.ExtractGotoManager
import chat.bithouse.kachi.main.my.task.data.TaskInfo

/**
 * A null fragment manager shows nothing.
 */
fun FragmentManager?.showStyle3NewUserTaskDialog(context: Context?, item: TaskInfo) {
    if (this == null) {
        return
    }
    val extra = item.reward?.firstOrNull()
    // Order flips under right-to-left: with 2 reached of 5 the text is "2/5" normally and "5/2" in
    // RTL.
    val progress = if (BizUtils.isRtl()) {
        "${item.processTargetNums}/${item.processReachNums}"
    } else {
        "${item.processReachNums}/${item.processTargetNums}"
    }
    // Any nonzero showProcess wraps name and progress in parentheses, e.g. "(Invite 2/5)"; zero
    // shows the bare name, with a null name giving an empty string.
    val progressTaskName = if (item.showProcess != 0) {
        "(${item.taskName ?: ""} $progress)"
    } else {
        "${item.taskName ?: ""}"
    }
    val order = Style3DialogType.NEW_USER_TASK_DESC
    // imageUrl uses itemBgIcon unless it is null or blank, then falls back to itemIcon. A status
    // other than 1 dims the dialog to 0.4 alpha. A null context leaves the title empty, labels the
    // button "Go" and makes the click do nothing.
    Style3DialogFragment.show(
        this, order, Style3DialogData(
            imageUrl = (extra?.itemBgIcon ?: "").ifBlank { null } ?: extra?.itemIcon,
            title = context?.getString(R.string.renwu_xinren_biaoti) ?: "",
            valueIconUrl = extra?.itemListIcon,
            valueText = extra?.let { "+${it.itemRelationNums}" },
            valueIconRes = R.drawable.icon_coins_logo,
            description = progressTaskName,
            primaryText = context?.getString(R.string.renwu_xinren_qianwang) ?: "Go",
            statusAlpha = if (item.status != 1) 0.4f else 1f,
        ), Style3DialogCallbacks(onPrimaryClick = {
            ExtractGotoManager.dispatchGoto(context ?: return@Style3DialogCallbacks, item.goto)
        })
    )
}
