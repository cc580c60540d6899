package chat.bithouse.kachi.room.dialog

import android.view.View

class ScheduledEnterRunnable(
    private val dialog: RoomGiftDialog,
    private val token: Long,
    private val view: View,
    private val fadeIn: Boolean,
    private val onEnd: () -> Unit,
) : Runnable {
    override fun run() {
        val a = dialog
        // The frame callback, postOnAnimation and timeout may all call this; only the current
        // enterRunnable proceeds.
        if (a.enterRunnable != this) {
            return
        }
        a.clearPendingCallbacks()
        if (token != a.sessionId || !a.isReusable) {
            return
        }
        val c = this.view
        val f = c.height.toFloat()
        // A panel with zero height gets no offset.
        if (f > 0.0f) {
            c.translationY = f
        }
        a.setOffscreenPrepared(true)
        val d = fadeIn
        val e = onEnd
        a.startEnterAnimation(
            this.view,
            true,
            token,
            d,
            e
        )
    }
}
