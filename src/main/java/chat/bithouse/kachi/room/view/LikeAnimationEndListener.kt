/*
 * Animator listener that, when the like animation ends, clears the manager's likeAnimating flag
 * set by LikeClickAction and hides the lottie view while keeping its space.
 */
package chat.bithouse.kachi.room.view

import android.animation.Animator
import android.view.View
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimatorListener
import chat.bithouse.kachi.databinding.RoomBottomViewBinding

class LikeAnimationEndListener(
    private val binding: RoomBottomViewBinding,
    private val manager: RoomBottomManager
) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        manager.likeAnimating = false
        binding.lottieLikeAnimation.visibility = View.INVISIBLE
    }
}
