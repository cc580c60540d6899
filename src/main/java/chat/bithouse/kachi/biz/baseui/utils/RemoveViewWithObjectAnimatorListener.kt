/*
 * Removes a view from its FrameLayout when an animation ends or is cancelled.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class RemoveViewWithObjectAnimatorListener(private val view: View, private val container: FrameLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        container.removeView(view)
    }

    override fun onAnimationCancel(animator: Animator) {
        // Removing here as well as on end drops the view as soon as cancel is reported.
        container.removeView(view)
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
