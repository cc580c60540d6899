/*
 * Animator listener that copies the target progress into the manager's progressRatio when the
 * animation ends; its start, cancel and repeat callbacks do nothing.
 */
package chat.bithouse.kachi.room.view

import android.animation.Animator

class RoomSeatManagerUpdateProgressListener(
    private val manager: RoomSeatManager,
    private val progress: Float
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        manager.progressRatio = progress
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
