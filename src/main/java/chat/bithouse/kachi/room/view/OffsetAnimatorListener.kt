/*
 * Applies a vertical draw offset to a group of SVGA surface bitmap items when an animation ends,
 * then runs finishAction and endAction in that order; a cancelled animation runs both actions but
 * leaves the items' offsets unchanged.
 */
package chat.bithouse.kachi.room.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.opensource.svgaplayer.SurfaceBitmapGroupItem

internal class OffsetAnimatorListener(
        private val items: ArrayList<SurfaceBitmapGroupItem>,
        private val finishAction: () -> Unit,
        private val endAction: () -> Unit,
        private val offsetY: Float,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        items.forEach { it.drawOffsetY = offsetY }
        finishAction()
        endAction()
    }

    override fun onAnimationCancel(animation: Animator) {
        finishAction()
        endAction()
    }
}
