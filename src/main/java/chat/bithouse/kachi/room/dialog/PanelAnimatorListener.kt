package chat.bithouse.kachi.room.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlin.jvm.internal.Ref

class PanelAnimatorListener(
    private val cancelled: Ref.BooleanRef,
    private val dialog: RoomGiftDialog,
    private val token: Long,
    private val view: View,
    private val endY: Float,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animator: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animator: Animator) {
        val b = dialog
        // The field is cleared only while it still holds this animator; a newer animator is kept.
        if (b.panelAnimator == animator) {
            b.panelAnimator = null
        }
        // Android also calls onAnimationEnd after a cancel; the flag then skips the final position
        // and onEnd.
        if (!cancelled.element && token == b.sessionId) {
            view.translationY = endY
            onEnd()
        }
    }
}
