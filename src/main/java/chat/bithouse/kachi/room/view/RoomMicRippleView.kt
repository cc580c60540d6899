/*
 * Lottie-driven voice ripple for a room seat that records in a thread-safe flag when it leaves its
 * window.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.util.AttributeSet
import chat.bithouse.kachi.biz.baseui.widget.VisibleLottieAnimationView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Room 座位语音波纹控件。
 */
class RoomMicRippleView(
    context: Context,
    attrs: AttributeSet?
) : VisibleLottieAnimationView(context, attrs) {
    /**
     * Becomes true on the first detach and is not reset in this class, so it stays true if the
     * view is attached again.
     */
    private val detached = AtomicBoolean(false)

    var lottieUrl: String = ""

    fun setViewVisible(isVisible: Boolean) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached.set(true)
    }

}
