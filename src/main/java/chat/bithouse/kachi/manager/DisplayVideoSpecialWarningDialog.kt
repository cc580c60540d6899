/*
 * Shows a warning dialog only on the video call screen, and only once per key, using the module's
 * shownVersions set. After a 300 ms pause it exits if the key was already shown, if the top
 * activity is not a live VideoCallActivity, or if the call has ended or been cancelled. The key is
 * recorded only after all these checks pass, so an attempt that is skipped can still show later.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.dialog.VideoWarnDialog
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay

/**
 * 通话页专属警告弹窗，同一 key 只展示一次。
 */
internal class DisplayVideoSpecialWarningDialog(
    private val module: MainModule,
    private val key: String,
    private val bean: FreeChatBean,
) {
    suspend fun run() {
        val shownVersions = module.shownVersions
        delay(300)
        // The check runs after the delay, so a key added by another run during the wait still
        // blocks this one.
        if (shownVersions.contains(key)) return
        val activity = ActivityUtils.getTopActivity() as? VideoCallActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // 通话已结束或已点返回时不弹窗
        val uiState = activity.viewModel?.uiStateFlow?.value
        if (uiState?.callPhase is CallPhase.Ended || uiState?.clickCancel == true) return
        shownVersions.add(key)
        // Only a positive call id becomes request text; a zero, negative or missing id gives an
        // empty string.
        val requestText = activity.viewModel?.uiStateFlow?.value?.callId?.takeIf { it > 0 }?.toString() ?: ""
        // Prefers the content description and falls back to the bean description when content is
        // null or its description is empty.
        val message = bean.content?.description?.ifEmpty { bean.description } ?: bean.description
        VideoWarnDialog().apply {
            eventKey = "Female_warning"
            title = bean.title
            // The primary line is blank when the content description is missing, because message
            // then already holds bean.description and would repeat it.
            contentPrimary = if (bean.content?.description.isNullOrEmpty()) "" else bean.description
            contentSecondary = message
            confirmText = bean.confirmButtonText
            this.requestText = requestText
            // When absent, warnType defaults to 0 and the countdown defaults to 3 seconds.
            warnType = bean.needCallBack ?: 0
            countdownSeconds = bean.countdownSeconds ?: 3
            compact = true
        }.show(activity.supportFragmentManager, "VideoWarnDialog")
    }
}
