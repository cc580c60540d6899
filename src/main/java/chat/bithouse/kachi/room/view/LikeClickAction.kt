/*
 * Handles a tap on the room's like button. It uses clRoomLike's selected state as the clickable
 * flag and reads the RoomLevelInfo that collectLikeStates stored on its tag. A non-clickable tap
 * explains itself through a toast and logs a like_icon_disable_click event. A clickable tap on an
 * active task locks the button, plays the like animation, logs like_icon_click and asks the level
 * view model to complete the task. Without a usable task, it asks for the online task to be
 * fetched or reset instead.
 */
package chat.bithouse.kachi.room.view

import android.os.SystemClock
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.databinding.RoomBottomViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.room.data.RoomLevelInfo
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class LikeClickAction(
    private val binding: RoomBottomViewBinding,
    private val manager: RoomBottomManager
) : (View) -> Unit {

    override fun invoke(it: View) {
        val currentManager = manager
        TrackInstrument.trackViewOnClick(LikeClickAction::class.java, it)
        val currentBinding = binding
        val canClick = currentBinding.clRoomLike.isSelected
        // A missing tag leaves on null, which sends clickable taps to the re-fetch branch and
        // gives non-clickable ones an empty toast.
        val tag = currentBinding.clRoomLike.tag as? RoomLevelInfo
        val on = tag?.onlineTask
        Zlog.write(
            "RoomLikeTrace",
            "click manager=${currentManager.tag} liveId=${currentManager.liveId} " +
                "canClick=$canClick enabled=${currentBinding.clRoomLike.isEnabled} " +
                "taskNo=${on?.taskNo} status=${on?.taskStatus} " +
                "total=${on?.totalSeconds} remaining=${on?.remainingSeconds} " +
                "animatorValue=${currentManager.likeAnimator?.animatedValue}"
        )
        val data = currentManager.roomInfo
        val feed = data?.feed
        val tag0 = feed?.roomTags?.getOrNull(0)?.id ?: ""
        val liveId = feed?.liveid ?: ""
        val isFollow = feed?.followStatus ?: false
        // like_type is 2 for reward tasks and 1 otherwise.
        val likeType = if (on?.reward != null) "2" else "1"
        val taskCount = on?.reward?.taskCount ?: ""
        if (!canClick) {
            // Disabled tasks show the server-supplied toast and report no click time.
            val (toastText, canClickTime) = if (on != null && on.checkDisable()) {
                val toast = on.toast
                Pair(toast ?: "", "")
            } else if (on != null && on.checkInProgress()) {
                val reward = on.reward
                val nowMillis = SystemClock.elapsedRealtime()
                // Uses the end time set by collectLikeStates on the same elapsedRealtime clock.
                val remainMillis = currentManager.countDownEndMillis - nowMillis
                // Remaining time rounded up to whole seconds
                val remaining = (((if (remainMillis < 0L) 0L else remainMillis) + 999L) / 1000L).toInt()
                val msg = if (reward != null) {
                    StringUtils.getString(
                        R.string.roomlevel_like_new_gray_toast,
                        remaining.toString()
                    ).toString()
                } else {
                    // Without a reward, 60 seconds or more is shown in whole minutes, so 62
                    // seconds reads as 1 minute while can_click_time still reports 62.
                    if (remaining >= 60) {
                        StringUtils.getString(R.string.roomlevel_like_gray_toast_mins, remaining / 60)
                    } else {
                        StringUtils.getString(R.string.roomlevel_like_gray_toast, remaining.toString())
                    }
                }
                Pair(msg, remaining.toString())
            } else {
                Pair("", "")
            }
            val partyPair = Pair("party_id", liveId)
            val tagPair = Pair("tag_info", tag0)
            val likeTypePair = Pair("like_type", likeType)
            val clickTimePair = Pair("can_click_time", canClickTime)
            val levelPair = Pair("party_level", (feed?.roomLevel ?: "").toString())
            // if_follow is 1 when the user follows the room or owns it.
            val followPair = Pair(
                "if_follow",
                if (isFollow || currentManager.isOwner()) "1" else "0"
            )
            EventAgentWrapper.track(
                "like_icon_disable_click",
                partyPair, tagPair, likeTypePair, clickTimePair, levelPair, followPair
            )
            showToastMessage(toastText)
        } else {
            // Only a task that exists and is not disabled is completed here.
            if (!(on == null || on.checkDisable())) {
                // The button is disabled and reset to its default look before the completion
                // request is sent.
                currentManager.setLikeEnabled("click_request_complete", false)
                currentManager.setDefaultDisabled(on, "click_request_complete")
                // LikeAnimationEndListener clears likeAnimating again when the animation finishes.
                currentManager.likeAnimating = true
                currentManager.playLikeAnimation(BizUtils.getUid())
                val partyPair = Pair("party_id", liveId)
                val tagPair = Pair("tag_info", tag0)
                val likeTypePair = Pair("like_type", likeType)
                val taskCountPair = Pair("task_cnt", taskCount)
                val levelPair = Pair("party_level", (feed?.roomLevel ?: "").toString())
                val followPair = Pair(
                    "if_follow",
                    if (isFollow || currentManager.isOwner()) "1" else "0"
                )
                EventAgentWrapper.track(
                    "like_icon_click",
                    partyPair, tagPair, likeTypePair, taskCountPair, levelPair, followPair
                )
                currentManager.levelVM?.completeTaskForRoom(on, currentManager.liveId)
                Zlog.write(
                    "RoomLikeTrace",
                    "completeDispatch manager=${currentManager.tag} liveId=${currentManager.liveId} " +
                        "taskNo=${on.taskNo} enabled=${currentBinding.clRoomLike.isEnabled} " +
                        "selected=${currentBinding.clRoomLike.isSelected}"
                )
                // Clickability is cleared after the dispatch, so the log above records the state
                // from before the change.
                currentManager.setClickableState(false, "click_request_complete", on)
            } else {
                // Clickable but with no task or a disabled one: request the online task again,
                // tagged with the reason disabled_click.
                currentManager.levelVM?.getOrResetOnlineTask(currentManager.liveId, "disabled_click", true)
            }
        }
    }
}
