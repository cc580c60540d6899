package chat.bithouse.kachi.room.view

import android.animation.ValueAnimator
import android.view.View
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import chat.bithouse.kachi.room.queue.IRoomRoomLuckyGiftListener
import chat.bithouse.kachi.room.view.lucky.LuckyGiftBannerView
import unnamed.LuckyBannerAnimation
import unnamed.LuckyBannerState
import unnamed.LuckyLevel

/**
 * Shows each lucky win that [chat.bithouse.kachi.room.queue.RoomLuckyGiftQueue] hands out in the
 * room's lucky banner: the winner's avatar and the multiple, counted up, at the level it reaches.
 * The banner hides [SHOW_TIME] ms after the latest win.
 */
internal class RoomLuckyGiftBannerListener(
    private val banner: LuckyGiftBannerView
) : IRoomRoomLuckyGiftListener, Runnable {
    private var animator: ValueAnimator? = null

    override fun onLuckyGift(info: RoomLuckyMultipleInfo) {
        val multiple = (info.multiple ?: 0).toLong()
        // A notice is one draw; it names neither the receivers nor the coins won.
        banner.state = LuckyBannerState(
            LuckyBannerState.Message(info.avatar, emptyList(), 1, null),
            LuckyLevel.of(multiple), multiple, 1L, 0L, "",
        )
        val animation = LuckyBannerAnimation(multiple)
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animation.duration).apply {
            addUpdateListener {
                banner.numberScale = animation.scaleAt(it.animatedFraction)
                banner.displayedMultiple = animation.multipleAt(it.animatedFraction)
            }
            start()
        }
        banner.visibility = View.VISIBLE
        banner.removeCallbacks(this)
        banner.postDelayed(this, SHOW_TIME)
    }

    /** The banner's time is up. */
    override fun run() {
        banner.visibility = View.GONE
    }

    /** Stops the count-up and the pending hide. */
    fun release() {
        animator?.cancel()
        banner.removeCallbacks(this)
    }

    companion object {
        const val SHOW_TIME = 5000L
    }
}
