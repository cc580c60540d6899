/*
 * Shows a hand-pointer guide beside a target view inside the chat's guideLayout overlay. After a
 * 300 ms pause, it clears the overlay and measures the target's rectangle on screen. It then
 * converts that rectangle into the overlay's own coordinates and inflates an upward or downward
 * hand layout, placing it with top-left margins. It touches views after suspending, so the calling
 * coroutine must resume on the main thread.
 */
package chat.bithouse.kachi.biz.im

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding

import kotlinx.coroutines.delay

suspend fun playGuideAnim(
        binding: BizImChatBinding,
        view: View,
        activity: FragmentActivity,
        isUp: Boolean
    ) {
        delay(300)
        // Clearing first means repeated calls leave only one guide in the overlay.
        binding.guideLayout.removeAllViews()

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val itemRect = Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )

        // guideLayout 在屏幕中的位置
        val flGuideTipLocation = IntArray(2)
        binding.guideLayout.getLocationOnScreen(flGuideTipLocation)

        // 加载指引View
        val guideView = LayoutInflater.from(activity)
            .inflate(
                if (isUp) R.layout.layout_guide_hand_up else R.layout.layout_guide_hand_down,
                null
            )
        binding.guideLayout.addView(guideView)
        // The margins below are written into this same params object after it is attached.
        guideView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // 动态设置TIP位置
        val layout = guideView.layoutParams as FrameLayout.LayoutParams
        // Subtracting the overlay's screen origin turns screen positions into margins relative to
        // guideLayout.
        val left = itemRect.left - flGuideTipLocation[0]
        val top = itemRect.top - flGuideTipLocation[1]
        val bottom = itemRect.bottom - flGuideTipLocation[1]

        if (isUp) {
            // The hand is placed 22dp left of the target's horizontal centre, and its top overlaps
            // the target's bottom edge by 4dp. For example, a target 100px wide at overlay x=50
            // gives leftMargin 100 minus 22dp.
            layout.leftMargin = left + view.width / 2 - 22.dpToPxInt()
            layout.topMargin = bottom - 4.dpToPxInt()
            layout.gravity = Gravity.TOP or Gravity.LEFT
        } else {
            layout.leftMargin = left + view.width / 2 - 22.dpToPxInt()
            // The downward hand's top sits 44dp above the target's top edge.
            layout.topMargin = top - 44.dpToPxInt()
            layout.gravity = Gravity.TOP or Gravity.LEFT
        }
    }
