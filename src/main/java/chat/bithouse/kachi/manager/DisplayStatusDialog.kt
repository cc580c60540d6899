/*
 * Shows a warning or punishment dialog for a FreeChatBean on the top FragmentActivity after a 300
 * ms pause. The bean's status checks choose the dialog. Warning is tested first, so a bean that
 * passes both checks gets only the warning dialog, and a bean that passes neither shows nothing.
 */
package chat.bithouse.kachi.manager

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.video.dialog.VideoPunishDialog
import chat.bithouse.kachi.video.dialog.VideoWarnDialog
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay

/**
 * 延迟 300ms 后按状态弹出警告弹窗或处罚弹窗。
 */
internal class DisplayStatusDialog(private val bean: FreeChatBean) {
    suspend fun run() {
        delay(300)
        // Returns without showing anything when there is no top activity or it is not a
        // FragmentActivity.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (bean.isWarningDialog()) {
            VideoWarnDialog().apply {
                // Inside apply the receiver is the dialog, so the qualified this keeps these reads
                // on the outer bean.
                title = this@DisplayStatusDialog.bean.title
                contentPrimary = this@DisplayStatusDialog.bean.description
                // A null content gives an empty secondary line.
                contentSecondary = this@DisplayStatusDialog.bean.content?.description ?: ""
            }.show(activity.supportFragmentManager, "VideoWarnDialog")
        } else if (bean.isErrorDialog()) {
            VideoPunishDialog().apply {
                title = this@DisplayStatusDialog.bean.title
                content = this@DisplayStatusDialog.bean.description
                // Null highlight text becomes an empty list, so the dialog always receives a list.
                highlightWords = this@DisplayStatusDialog.bean.highlightText ?: emptyList()
                confirmText = this@DisplayStatusDialog.bean.confirmButtonText
            }.show(activity.supportFragmentManager, "VideoPunishDialog")
        }
    }
}
