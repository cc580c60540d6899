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
        val c = dialog
        // A newer show or hide has changed sessionId, so this stale callback must not touch the
        // panel.
        if (token != c.sessionId) {
            return
        }
        val d = panel
        val f = d.height.toFloat()
        // The offset is applied once per flag set; offscreen starts one panel height down, e.g. a
        // 600 px panel gets translationY 600.
        if (c.needsInitialTranslation) {
            d.translationY = if (!offscreen) 0.0f else f
            c.needsInitialTranslation = false
        }
        d.visibility = View.VISIBLE
        val h = onEnd
        val f1 = deferFrame
        val d1 = panel
        // Deferred start: the frame-commit callback (API 29+, hardware accelerated),
        // postOnAnimation and a 500 ms timeout race. Only the runnable held in enterRunnable
        // proceeds.
        if (f1) {
            val o = ScheduledEnterRunnable(c, token, d1, fadeIn, h)
            c.enterRunnable = o
            // Fallback in case no frame is committed in time.
            val mb1 = TaggedRunnable2(o, 1.toByte())
            d1.postDelayed(mb1, 500L)
            c.pendingDelayed = mb1
            // Forces a frame so a commit can happen.
            d1.postInvalidateOnAnimation()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (d1.isHardwareAccelerated) {
                    val viewTreeObserver = d1.viewTreeObserver
                    if (viewTreeObserver.isAlive) {
                        c.frameObserver = viewTreeObserver
                        viewTreeObserver.registerFrameCommitCallback(o)
                        return
                    }
                }
            }
            val g1 = DispatchRunnable3(c, o, d1, 19.toByte())
            d1.postOnAnimation(g1)
            c.pendingOnAnimation = g1
            return
        }
        val b = token
        val g1 = fadeIn
        // Starts at once, without waiting for a frame.
        c.startEnterAnimation(d1, offscreen, b, g1, h)
    }
}
