/*
 * Starts the gift panel's enter animation once the panel is ready to draw, either at once or after
 * a frame. When deferFrame is set, a ScheduledEnterRunnable is stored as the dialog's
 * enterRunnable and armed by a 500 ms delayed fallback and by one more trigger: a frame-commit
 * callback on Android 10+ with hardware acceleration, or else a post-on-animation runnable. The
 * dialog keeps a handle to each pending trigger.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import chat.bithouse.kachi.biz.gift.BizGiftView
import unnamed.DispatchRunnable3
import unnamed.TaggedRunnable2

class AnimatePanelPreDrawRunnable(
    private val view: View,
    private val token: Long,
    private val dialog: RoomGiftDialog,
    private val panel: BizGiftView,
    private val offscreen: Boolean,
    private val deferFrame: Boolean,
    private val fadeIn: Boolean,
    private val onEnd: () -> Unit,
) : Runnable {
    override fun run() {
        // A token that no longer matches the session comes from an older show, so this run leaves
        // the panel untouched.
        if (token != dialog.sessionId) {
            return
        }
        val panelHeight = panel.height.toFloat()
        // The start position is set once per flag; offscreen places the panel one full height
        // down, e.g. height 600 gives translationY 600.
        if (dialog.needsInitialTranslation) {
            panel.translationY = if (!offscreen) 0.0f else panelHeight
            dialog.needsInitialTranslation = false
        }
        panel.visibility = View.VISIBLE
        if (deferFrame) {
            val scheduledEnter = ScheduledEnterRunnable(dialog, token, panel, fadeIn, onEnd)
            dialog.enterRunnable = scheduledEnter
            // Fallback in case no frame is committed in time.
            val timeoutRunnable = TaggedRunnable2(scheduledEnter, 1.toByte())
            panel.postDelayed(timeoutRunnable, 500L)
            dialog.pendingDelayed = timeoutRunnable
            panel.postInvalidateOnAnimation()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (panel.isHardwareAccelerated) {
                    val viewTreeObserver = panel.viewTreeObserver
                    if (viewTreeObserver.isAlive) {
                        dialog.frameObserver = viewTreeObserver
                        viewTreeObserver.registerFrameCommitCallback(scheduledEnter)
                        return
                    }
                }
            }
            val animationRunnable = DispatchRunnable3(dialog, scheduledEnter, panel, 19.toByte())
            panel.postOnAnimation(animationRunnable)
            dialog.pendingOnAnimation = animationRunnable
            return
        }
        dialog.startEnterAnimation(panel, offscreen, token, fadeIn, onEnd)
    }
}
