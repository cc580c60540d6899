/*
 * Shows a three-step countdown before the PK ends in the binding's message view. Each tick
 * rewrites its two-line text, and the view is hidden again when the countdown finishes normally.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.databinding.RoomLinkViewSeatPkBinding
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal suspend fun RoomSeatManager.runEndCalculateCountdown(binding: RoomLinkViewSeatPkBinding) {
    binding.tvEndCountDownMsg.visibility = View.VISIBLE
    countDownFlow(3)
        .onEach {
            binding.tvEndCountDownMsg.text = buildString {
                append(StringUtils.getString(R.string.PK_end_before_3s_des))
                append(" \n")
                append(StringUtils.getString(R.string.PK_end_before_countdown, it))
            }
        }
        .onCompletion {
            // A null cause means the flow completed normally. After a cancellation or an error, or
            // once the manager is destroyed, the view is left as it is.
            if (it == null && !destroyed.get()) {
                binding.tvEndCountDownMsg.visibility = View.GONE
            }
        }
        .collect { }
}
