/*
 * Runs the deferred enter animation from whichever trigger fires, but only while it is still the
 * dialog's current enterRunnable.
 */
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
        if (dialog.enterRunnable != this) {
            return
        }
        // Pending callbacks are cleared before the token check, so a run with a stale token still
        // removes them.
        dialog.clearPendingCallbacks()
        if (token != dialog.sessionId || !dialog.isReusable) {
            return
        }
        val height = this.view.height.toFloat()
        // A zero height, as before layout, leaves translationY as it is instead of moving the
        // panel.
        if (height > 0.0f) {
            this.view.translationY = height
        }
        dialog.setOffscreenPrepared(true)
        dialog.startEnterAnimation(
            this.view,
            true,
            token,
            fadeIn,
            onEnd
        )
    }
}
