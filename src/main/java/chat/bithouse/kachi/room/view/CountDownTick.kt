/*
 * Moves the pbEnableClick progress bar toward the countdown's end, one step of at most a second
 * per call. Each call measures the time left until manager.countDownEndMillis on the
 * elapsed-realtime clock. It then cancels the previous animator and animates linearly from
 * manager.progressValue to the new target.
 */
package chat.bithouse.kachi.room.view

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import chat.bithouse.kachi.databinding.RoomBottomViewBinding

import kotlinx.coroutines.delay

import unnamed.AnimatorUpdateHandler

class CountDownTick(
    private val manager: RoomBottomManager,
    private val initialSeconds: Int,
    private val binding: RoomBottomViewBinding
) {
    suspend fun tick(_intValue: Int) {
        val millis = (manager.countDownEndMillis - android.os.SystemClock.elapsedRealtime()).coerceAtLeast(0)
        // After the deadline the bar is left where it is.
        if (millis <= 0L) return

        val tickMillis = minOf(1000L, millis)
        val remainingMillis = millis - tickMillis
        // The target is the seconds elapsed once this step ends. With 10 s total and 3.5 s left,
        // the step is 1000 ms, 2.5 s remain and the target is 7.5.
        val targetProgress = (initialSeconds - (remainingMillis / 1000f)).coerceIn(0f, initialSeconds.toFloat())

        with(binding) {
            val bar = pbEnableClick
            manager.likeAnimator?.cancel()
            val from = manager.progressValue
            val to = targetProgress.coerceIn(0f, bar.max.toFloat())
            val animator = ValueAnimator.ofFloat(from, to).apply {
                this.duration = tickMillis
                interpolator = LinearInterpolator()
                addUpdateListener(AnimatorUpdateHandler(manager, bar, 0))
            }
            animator.start()
            manager.likeAnimator = animator
        }

        // On the last step, the call suspends until the deadline.
        if (millis <= 1000L) {
            delay(millis)
        }
    }
}
