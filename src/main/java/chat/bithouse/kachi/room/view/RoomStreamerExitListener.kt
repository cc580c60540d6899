/*
 * When the exit animation ends, this clears isAnimating so a later showNext can start another
 * banner, then posts a StreamerAnimRunnable with argument 1 to the container after 100 ms.
 */
package chat.bithouse.kachi.room.view

import android.view.animation.Animation
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimationListener
import unnamed.StreamerAnimRunnable

class RoomStreamerExitListener(val manager: RoomStreamerManager): SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        manager.isAnimating = false
        manager.container?.let { container ->
            container.postDelayed(
                StreamerAnimRunnable(manager, 1),
                100
            )
        }
    }
}
