/*
 * Formats track lengths and slides views up from, or down past, the bottom of the screen. Both
 * slide methods share the animators map, which holds at most one animator per view. Starting a
 * slide removes and cancels the previous one first, and each end listener acts only if its
 * animator is still the one in the map. So a hide that is cancelled by a new slide never hides the
 * view or runs its finish block.
 */
package chat.bithouse.kachi.room.music.kt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.tencent.qcloud.tuicore.util.ScreenUtil
import java.util.Locale

object RoomMusicUtils {

    /**
     * Each view stays in this map until its animator ends or is replaced.
     */
    val animators = mutableMapOf<View, ObjectAnimator>()

    /**
     * For example, 125 gives "02:05". Minutes are not capped, so 3725 gives "62:05".
     */
    fun formatDuration(durationInSeconds: Long): String {
        val minutes = durationInSeconds / 60
        val seconds = durationInSeconds % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }


    fun hideBottomView(view: View, onFinish: () -> Unit) {
        val screenHeight = ScreenUtil.getScreenHeight(view.context)
        val hideAnimator =
            ObjectAnimator.ofFloat(view, "translationY", 0f, screenHeight - view.top.toFloat())
        hideAnimator.duration = 300
        val endBlock = {
            view.visibility = View.INVISIBLE
            onFinish()
        }
        animators.remove(view)?.cancel()
        animators[view] = hideAnimator
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animators[view] == hideAnimator) {
                    animators.remove(view)
                    endBlock()
                }
            }
        })
        hideAnimator.start()
    }

    fun showBottomView(view: View) {
        val screenHeight = ScreenUtil.getScreenHeight(view.context)
        val initTrans = screenHeight - view.top.toFloat()
        // The offset is set before the view becomes visible so that it does not appear at its
        // resting position before the animation starts.
        view.translationY = initTrans
        view.visibility = View.VISIBLE
        val showAnimator = ObjectAnimator.ofFloat(view, "translationY", initTrans, 0f)
        showAnimator.duration = 300
        animators.remove(view)?.cancel()
        animators[view] = showAnimator
        showAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animators[view] == showAnimator) {
                    animators.remove(view)
                }
            }
        })
        showAnimator.start()
    }
}
