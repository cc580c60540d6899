/*
 * Collects the level view model's like-state flow and turns each emission into the state of the
 * room bottom bar's like button. Emissions are dropped once the manager is destroyed, while liveId
 * is empty, or when they came from another room. Accepted ones re-enable the button and store the
 * RoomLevelInfo on clRoomLike's tag for LikeClickAction to read. They then pick the disabled,
 * pending or in-progress look from the online task. The in-progress case records
 * countDownEndMillis and launches a countdown job, and a failed result ends in a toast of the
 * error message.
 */
package chat.bithouse.kachi.room.view

import android.os.SystemClock
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.databinding.RoomBottomViewBinding
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.room.data.RoomLevelInfo
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun RoomBottomManager.collectLikeStates(binding: RoomBottomViewBinding) {
    Zlog.write(
        "RoomLikeTrace",
        "collectorStart manager=$tag liveId=${liveId} " +
            "enabled=${binding.clRoomLike.isEnabled} selected=${binding.clRoomLike.isSelected}"
    )
    // Both calls are null-safe, so without a level view model or flow the function returns at
    // once. The completion log runs whether the flow ends normally, by cancellation or by error.
    levelVM?.likeStates?.onCompletion { cause ->
        Zlog.write(
            "RoomLikeTrace",
            "collectorStop manager=$tag liveId=${liveId} cause=${cause?.message}"
        )
    }?.collect {
        val currentState = it
        // liveId is read once, so the filter and its log see the same value.
        val capturedLiveId = liveId
        // Example: a state with sourceLiveId "A" that arrives after the manager switched to room
        // "B" is only logged, and the button is left untouched.
        if (destroyed.get() || capturedLiveId.isEmpty() || currentState.sourceLiveId != capturedLiveId) {
            Zlog.write(
                "RoomLikeTrace",
                "ignoreLikeState manager=$tag currentLiveId=$capturedLiveId " +
                    "sourceLiveId=${currentState.sourceLiveId} source=${currentState.source} " +
                    "destroyed=${destroyed.get()}"
            )
        } else {
            val result = currentState.result
            Zlog.write(
                "RoomLikeTrace",
                "collectBeforeUnlock manager=$tag currentLiveId=${liveId} " +
                    "source=${currentState.source} sourceLiveId=${currentState.sourceLiveId} " +
                    "enabled=${binding.clRoomLike.isEnabled} selected=${binding.clRoomLike.isSelected}"
            )
            // The button is re-enabled before the result is examined, so a failed request also
            // unlocks it.
            setLikeEnabled("flow_collect", true)
            val failure = result.isFailure
            val roomLevelInfo = result.getOrNull()
            val onlineTask = roomLevelInfo?.onlineTask
            val currentLiveId = liveId
            val sourceLiveId = currentState.sourceLiveId
            val source = currentState.source
            Zlog.write(
                "RoomLikeTrace",
                "collect manager=$tag currentLiveId=$currentLiveId source=$source " +
                    "sourceLiveId=$sourceLiveId success=${!failure} taskNo=${onlineTask?.taskNo} " +
                    "status=${onlineTask?.taskStatus} total=${onlineTask?.totalSeconds} remaining=${onlineTask?.remainingSeconds}"
            )
            if (currentState.sourceLiveId != liveId) {
                Zlog.write(
                    "RoomLikeTrace",
                    "MISMATCH manager=$tag currentLiveId=${liveId} " +
                        "sourceLiveId=${currentState.sourceLiveId} source=${currentState.source}"
                )
            }
            if (!failure) {
                // A successful result is treated as a RoomLevelInfo, and every task field below
                // comes from its onlineTask.
                val levelInfo = roomLevelInfo as RoomLevelInfo
                val bottom = this.binding
                if (bottom != null) {
                    // Views are only updated while likeCountDownJob is non-null; otherwise a
                    // success changes nothing but the logs.
                    if (likeCountDownJob != null) {
                        cancelLikeAnimation()
                        // The tag is the hand-off to LikeClickAction, which casts it back to
                        // RoomLevelInfo to decide what a tap does.
                        bottom.clRoomLike.tag = levelInfo
                        val task = levelInfo.onlineTask
                        likeInfo = task
                        Zlog.write(
                            "RoomLikeTrace",
                            "setLikeState manager=$tag liveId=${liveId} " +
                                "taskNo=${task?.taskNo} status=${task?.taskStatus} " +
                                "total=${task?.totalSeconds} remaining=${task?.remainingSeconds}"
                        )
                        if (task == null) {
                            setDefaultDisabled(null, "server_task_empty")
                        } else {
                            bottom.clRoomLike.isVisible = true
                            // Pending is checked before in-progress, and a task matching neither
                            // falls through to the unexpected_task_state branch.
                            if (task.checkInPending()) {
                                setInPending(task, "server_task_pending")
                            } else if (task.checkInProgress()) {
                                bottom.ivLike.isVisible = true
                                if (task.reward != null) {
                                    val reward = task.reward
                                    val imageLoader = Coil.imageLoader(bottom.ivLike.context)
                                    // The reward icon is loaded straight into ivLike with hardware
                                    // bitmaps turned off, and ivLikeBg is shown only when there is
                                    // a reward.
                                    val request = ImageRequest.Builder(bottom.ivLike.context)
                                        .data(reward?.icon)
                                        .target(bottom.ivLike)
                                        .allowHardware(false)
                                        .build()
                                    imageLoader.enqueue(request)
                                    bottom.ivLikeBg.isVisible = true
                                } else {
                                    bottom.ivLike.setImageResource(R.drawable.icon_room_bottom_tool_like)
                                    bottom.ivLikeBg.isVisible = false
                                }
                                bottom.vLikeState.setBackgroundResource(R.drawable.round100_80767676)
                                bottom.pbEnableClick.isVisible = true
                                // The button stays non-clickable during the countdown, and the
                                // enable lottie is hidden.
                                setClickableState(false, "server_task_in_progress", task)
                                bottom.lottieLikeEnable.isVisible = false
                                // Missing durations count as zero.
                                val total = task.totalSeconds ?: 0
                                val remaining = task.remainingSeconds ?: 0
                                val countDownBinding = this.binding
                                if (countDownBinding != null) {
                                    val owner = lifecycleOwner
                                    cancelLikeAnimation()
                                    val countDownLiveId = liveId
                                    // Total is floored at 1 so the progress bar max is never zero,
                                    // and a negative remaining counts as zero. Example: total 300
                                    // and remaining 120 set max 300, an end time of now plus
                                    // 120000 ms, and progress 180.
                                    val countTotal = if (total < 1) 1 else total
                                    val countRemainingSafe = if (remaining >= 0) remaining else 0
                                    // elapsedRealtime is not affected by wall-clock changes, and
                                    // LikeClickAction subtracts the same clock to show the seconds
                                    // left.
                                    countDownEndMillis = SystemClock.elapsedRealtime() + countRemainingSafe * 1000L
                                    countDownBinding.pbEnableClick.max = countTotal
                                    val base = countTotal.toFloat()
                                    // The multiply and divide by 1000 cancel out, so done is total
                                    // minus remaining seconds, clamped to 0..total.
                                    val done = base - countRemainingSafe * 1000L / 1000.0f
                                    progressValue = done.coerceIn(0.0f, base)
                                    countDownBinding.pbEnableClick.setFloatProgress(progressValue)
                                    // The countdown runs in the lifecycle owner's scope and
                                    // receives the liveId captured before launch.
                                    countDownJob = owner.launch({
                                        startCountDown(remaining, countDownLiveId, countTotal, countDownBinding, task)
                                    }, null)
                                }
                            } else {
                                setDefaultDisabled(task, "unexpected_task_state")
                            }
                        }
                    }
                }
            }
            // Any failure is shown as a toast, with an empty message when the exception has none.
            val error = result.exceptionOrNull()
            if (error != null) {
                showToastMessage(error.message ?: "")
            }
            Zlog.write(
                "RoomLikeTrace",
                "collectAfterState manager=$tag currentLiveId=${liveId} " +
                    "source=${currentState.source} sourceLiveId=${currentState.sourceLiveId} " +
                    "enabled=${binding.clRoomLike.isEnabled} selected=${binding.clRoomLike.isSelected}"
            )
        }
    }
}
