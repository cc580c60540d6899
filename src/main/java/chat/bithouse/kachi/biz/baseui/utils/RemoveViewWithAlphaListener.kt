/*
 * Removes a view from its FrameLayout once an animation ends; the other callbacks do nothing.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class RemoveViewWithAlphaListener(private val view: View, private val container: FrameLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Android's cancel() also reports end, so cancelled animations still remove the view.
        container.removeView(view)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
