/*
 * Loops a Lottie speaking animation, but only while the view is attached, shown and in a visible
 * window. Otherwise it cancels and resets to the first frame. Every attach, detach, visibility
 * change and composition load goes through updatePlayback or the same reset. Setting pkMode swaps
 * the animation resource.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import chat.bithouse.kachi.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class RoomSpeakingIndicator(
    context: Context,
    attrs: AttributeSet?,
) : LottieAnimationView(context, attrs) {
    private val animationEnabled: Boolean

    var pkMode: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            // Loading a new resource changes the composition, and the listener added in init calls
            // updatePlayback.
            setAnimation(if (value) R.raw.room_speak_pk else R.raw.room_speak)
        }

    init {
        // Loops without end until it is cancelled.
        repeatCount = LottieDrawable.INFINITE
        animationEnabled = true
        setAnimation(R.raw.room_speak)
        // The composition may already be set when init runs, and the listener added just below is
        // only added afterwards, so playback starts here in that case.
        if (composition != null) {
            updatePlayback()
        }
        addLottieOnCompositionLoadedListener { updatePlayback() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePlayback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        // Returning to frame 0 makes the next attach start the loop from the beginning.
        progress = 0f
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updatePlayback()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // isShown in updatePlayback also covers hidden ancestors, whose changes reach this
        // override.
        super.onVisibilityChanged(changedView, visibility)
        updatePlayback()
    }

    private fun updatePlayback() {
        if (!animationEnabled) return
        if (isAttachedToWindow && isShown && windowVisibility == VISIBLE) {
            // Checked first so that a loop already running is not started again.
            if (!isAnimating) playAnimation()
        } else {
            cancelAnimation()
            progress = 0f
        }
    }
}
