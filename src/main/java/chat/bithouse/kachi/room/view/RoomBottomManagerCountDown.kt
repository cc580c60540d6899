/*
 * Drives the room's like progress bar with countdowns and shows a reward or guide bubble when one
 * ends, logging each bubble shown. startCountDown fills the bar as seconds run down; if the
 * manager is still alive and on the same live id, it completes the bar, shows a bubble and calls
 * setInPending. startLikeGuideCountDown waits ten counts before its guide bubble. Both share
 * manager state such as destroyed, liveId, likeInfo and progressValue.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.databinding.RoomBottomViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.data.RoomLevelInfo
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal suspend fun RoomBottomManager.startCountDown(
    seconds: Int,
    countFormatId: String,
    likeProgress: Int,
    viewBinding: RoomBottomViewBinding,
    likeInfo: RoomLevelInfo.Info,
) {
    // Negative input is clamped to 0 so the countdown never starts below its limit.
    val safeSeconds = if (seconds >= 0) seconds else 0

    countDownFlow(safeSeconds, limitValue = 0)
        .takeWhile { !this@startCountDown.destroyed.get() && countFormatId == this@startCountDown.liveId }
        .onEach { value ->
            this@startCountDown.progressValue = (likeProgress - value).toFloat()
            viewBinding.pbEnableClick.setFloatProgress(this@startCountDown.progressValue)
        }
        .takeWhile { time -> !this@startCountDown.destroyed.get() && time > 0 }
        .collect { _ -> }
    // Runs whether the countdown ran out or was cut short.
    this@startCountDown.likeAnimator?.cancel()
    this@startCountDown.likeAnimator = null

    // Same guard as the first takeWhile: completion work is skipped if the room was destroyed or
    // switched.
    if (!this@startCountDown.destroyed.get() && countFormatId == this@startCountDown.liveId) {
        this@startCountDown.progressValue = likeProgress.toFloat()
        viewBinding.pbEnableClick.setFloatProgress(this@startCountDown.progressValue)
        val bubbleType = if (likeInfo.reward != null) "Reward_completed" else "Liked" // 有配置且配置命中，走新版气泡
        if (likeInfo.reward != null) {
            val showText = StringUtils.getString(R.string.roomlevel_like_new_finishbubble)
            RoomBottomManager.showLikeGiftEnter(this@startCountDown, likeInfo, showText, bubbleType)
            trackBubbleExpo(bubbleType)
        } else {
            // The first-like bubble is shown only once per user
            val key = BizUtils.getUid() + "_first_like_guide_key"
            val hasShown = PreferenceHelper.getBoolean(key, false)
            if (!hasShown) {
                // The flag is set before the bubble is shown, so the guide is not repeated on a
                // later countdown.
                PreferenceHelper.putBoolean(key, true)
                val text = StringUtils.getString(R.string.roomlevel_like_first_finishbubble)
                this@startCountDown.showLikeGuide(text, bubbleType, null)
                trackBubbleExpo(bubbleType)
            }
        }
        this@startCountDown.setInPending(likeInfo, "countDownDeadlineReached")
    }
}

internal suspend fun RoomBottomManager.startLikeGuideCountDown() {
    countDownFlow(10)
        .onCompletion { th ->
            if (th == null && !this@startLikeGuideCountDown.destroyed.get()) {
                // likeInfo is read when the countdown ends, so its latest value decides the
                // bubble.
                val guideInfo = this@startLikeGuideCountDown.likeInfo
                val bubbleType =
                    if (guideInfo?.reward != null) "Reward_guide" else "Liking"
                if (guideInfo?.reward != null) {
                    val counted = StringUtils.getString(R.string.roomlevel_like_new_tipsbubble)
                    RoomBottomManager.showLikeGiftEnter(this@startLikeGuideCountDown, guideInfo, counted, bubbleType)
                    trackBubbleExpo(bubbleType)
                } else {
                    // The like guide bubble is shown only once per user
                    val key = BizUtils.getUid() + "_like_guide_key"
                    val haveTime = PreferenceHelper.getBoolean(key, false)
                    if (!haveTime) {
                        PreferenceHelper.putBoolean(key, true)
                        val counted = StringUtils.getString(R.string.roomlevel_like_first_tipsbubble)
                        this@startLikeGuideCountDown.showLikeGuide(counted, bubbleType, 5)
                        trackBubbleExpo(bubbleType)
                    }
                }
            }
        }.collect { _ -> }
}

private fun RoomBottomManager.trackBubbleExpo(bubbleName: String) {
    // Missing room data falls back to level 0, an empty tag id, and not-followed unless the user
    // is the owner.
    val roomLevel = roomInfo?.feed?.roomLevel ?: 0
    val tagId = roomInfo?.feed?.roomTags?.getOrNull(0)?.id ?: ""
    val follow = if (roomInfo?.feed?.followStatus == true || isOwner()) "1" else "0"
    EventAgentWrapper.track(
        "func_bubble_expo",
        "bubble_name" to bubbleName,
        "party_id" to liveId,
        "tag_info" to tagId,
        "if_follow" to follow,
        "party_level" to roomLevel.toString()
    )
}
