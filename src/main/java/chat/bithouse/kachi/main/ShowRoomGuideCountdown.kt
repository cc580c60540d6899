package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.databinding.LayoutRoomGuideFloatBinding

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

// Shows the remaining seconds on the guide button and hides the guide when the countdown ends.
suspend fun showRoomGuideCountdown(
    float: Int,
    binding: LayoutRoomGuideFloatBinding,
    activity: MainActivity,
) = float.countDownFlow(6).onEach { float ->
    binding.tvRoomGuideBtTime.text = "(${float}s)"
}.onCompletion {
    // onCompletion also runs when collection is cancelled or fails, so the guide is hidden then
    // too.
    activity.hideRoomGuideFloat()
}.collect()
