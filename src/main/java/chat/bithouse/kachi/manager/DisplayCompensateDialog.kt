/*
 * Shows a compensation dialog for a FreeChatBean, after a short pause, on whichever activity is on
 * top. The dialog uses the label-wear style and empty callbacks, so it defines no click behaviour
 * of its own.
 */
package chat.bithouse.kachi.manager

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay

/**
 * 延迟 300ms 后在栈顶 FragmentActivity 上弹出补偿弹窗。
 */
internal class DisplayCompensateDialog(private val bean: FreeChatBean) {
    suspend fun run() {
        // The pause lets the current screen settle before the top activity is looked up.
        delay(300)
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let {
            Style3DialogFragment.show(
                it, Style3DialogType.LABEL_WEAR,
                Style3DialogData(
                    imageUrl = bean.content?.icon ?: "",
                    title = bean.content?.description ?: "",
                    description = bean.description,
                    primaryText = bean.confirmButtonText
                ),
                Style3DialogCallbacks()
            )
        }
    }
}
