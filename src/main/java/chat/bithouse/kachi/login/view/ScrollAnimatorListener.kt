/*
 * Finishes a roll started by OnlineRollingDigitView.setNumber by writing endOffset into the view
 * and redrawing it.
 */
package chat.bithouse.kachi.login.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.jvm.internal.Ref

class ScrollAnimatorListener(
    private val cancelled: Ref.BooleanRef,
    private val startOffset: Float,
    private val endOffset: Float,
    private val digitView: OnlineRollingDigitView
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        cancelled.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // cancel() also fires onAnimationEnd, so the flag stops a replaced roll from snapping;
        // when the offsets are equal, no write is needed.
        if (!cancelled.element && startOffset != endOffset) {
            digitView.scrollOffset = endOffset
            digitView.invalidate()
        }
    }
}
