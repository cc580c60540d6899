/*
 * Runs the hang-up lock countdown in a coroutine for a matched video call. Every 250 ms it derives
 * the whole seconds left from elapsed real time and pushes changes into the progress bar. At zero
 * it re-enables the hang-up button, hides the lock views, clears the activity's job and returns.
 */
package chat.bithouse.kachi.video

import android.os.SystemClock
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.databinding.ActivityVideoCallBinding
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 匹配视频时「需等待」倒计时（禁挂断）。
 *
 * 说明：
 * - 以 [SystemClock.elapsedRealtime] 与开始时刻计算剩余秒，从预设秒数归零；到 0 后恢复挂断并 **结束协程**。
 */
suspend fun CoroutineScope.matchVideoHangupDisableCountdown(
    startTime: Long,
    durationSeconds: Int,
    remainingSeconds: Ref.IntRef,
    binding: ActivityVideoCallBinding,
    activity: VideoCallActivity
) {
    while (isActive) {
        val elapsed = android.os.SystemClock.elapsedRealtime() - startTime
        val remainingMs = (durationSeconds * 1000L) - elapsed
        val remainingSec = max(0L, remainingMs)
        // Rounds up, so any leftover fraction counts as a full second: with 10 seconds and 9,200
        // ms elapsed, 800 ms shows 1, and only zero ms gives 0.
        val seconds = ((remainingSec + 999L) / 1000L).toInt()
        // Writes only on change, since the loop ticks about four times per second.
        if (seconds != remainingSeconds.element) {
            remainingSeconds.element = seconds
            binding.pbDisableHangUp.progress = seconds
        }
        if (seconds <= 0) {
            binding.ivReceiveHangUp.isSelected = false
            binding.ivReceiveHangUp.setImageResource(R.drawable.icon_video_hand_up)
            binding.vDisableHangUp.visibility = View.GONE
            binding.pbDisableHangUp.visibility = View.GONE
            activity.job = null
            return
        }
        delay(250L)
    }
}
