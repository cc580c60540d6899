/*
 * Ends a panel animation. It clears the dialog's panelAnimator if that is this animator. Only when
 * the animation was not cancelled and the token still matches the session does it set the view to
 * endY and call onEnd.
 */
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
        // Android also calls onAnimationEnd after a cancel, and this shared flag keeps onEnd from
        // running then.
        cancelled.element = true
    }

    override fun onAnimationEnd(animator: Animator) {
        if (dialog.panelAnimator == animator) {
            dialog.panelAnimator = null
        }
        if (!cancelled.element && token == dialog.sessionId) {
            view.translationY = endY
            onEnd()
        }
    }
}
