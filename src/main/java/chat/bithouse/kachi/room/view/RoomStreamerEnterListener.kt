/*
 * When the streamer enter animation ends, this posts a StreamerAnimRunnable with argument 0 to the
 * container two seconds later; nothing is posted while the container is null.
 */
package chat.bithouse.kachi.room.view

import android.view.animation.Animation
import chat.bithouse.kachi.biz.baseui.anim.SimpleAnimationListener
import unnamed.StreamerAnimRunnable

class RoomStreamerEnterListener(val manager: RoomStreamerManager): SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        manager.container?.let { container ->
            container.postDelayed(
                StreamerAnimRunnable(manager, 0),
                2000
            )
        }
    }
}
