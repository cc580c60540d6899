/*
 * Lets the user drag a Lottie entry view around the chat container, and turns a single tap on it
 * into an IntimateEntryClicked intent. On each scroll event, the finger's change since the gesture
 * began is added to the view's current translation. The result is clamped to a horizontal range
 * that depends on layout direction and to a vertical band anchored in dp. Both handlers return
 * true, so the gesture is consumed.
 */
package chat.bithouse.kachi.biz.im

import android.view.GestureDetector
import android.view.MotionEvent

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding

import com.airbnb.lottie.LottieAnimationView

class IntimateSpaceDragListener(
    private val binding: BizImChatBinding,
    private val lottieView: LottieAnimationView,
    private val fragment: BizIMChatFragment1
) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Without the starting down event there is no origin to measure from, so the scroll is
        // left unconsumed.
        val startX = e1?.x ?: return false
        val startY = e1.y
        val container = binding.mainContainer

        val minDx = 0f
        // The horizontal range is the container width minus the view width and a 28dp margin,
        // floored at 0 so a narrow container allows no movement.
        var maxDx = (container.width - lottieView.width - 28.dpToPxInt()).toFloat()

        if (maxDx < 0) {
            maxDx = 0f
        }

        val currentTransX = lottieView.translationX
        // The new offset is the current translation plus how far the finger has moved in x since
        // the gesture began.
        val moveX = e2.x + currentTransX - startX

        // In RTL the view may only move right, within 0..maxDx; otherwise it may only move left,
        // within -maxDx..0. For example, in LTR with maxDx 300, a moveX of -350 clamps to -300 and
        // +20 clamps to 0.
        if (BizUtils.isRtl()) {
            lottieView.translationX = if (moveX in minDx..maxDx) moveX else if (moveX < minDx) minDx else maxDx
        } else {
            lottieView.translationX = if (moveX in -maxDx..minDx) moveX else if (moveX < -maxDx) -maxDx else minDx
        }

        // 垂直拖动边界检测
        val minDy: Float
        val maxDy: Float
        val avatarTopAnchorPx = 116.dpToPxInt().toFloat()
        val avatarBottomAnchorPx = container.height - 70.dpToPxInt() - 140.dpToPxInt() - 90.dpToPxInt()
        // When the container is tall enough, the band runs from 116dp above to the bottom anchor.
        // Otherwise it falls back to the span that keeps the view's own bounds inside the
        // container.
        if (avatarBottomAnchorPx >= -avatarTopAnchorPx) {
            minDy = -avatarTopAnchorPx
            maxDy = avatarBottomAnchorPx.toFloat()
        } else {
            // minOf and maxOf keep the range ordered, so the `in` check below stays valid even
            // when the two bounds cross.
            minDy = minOf(-lottieView.top.toFloat(), (container.height - lottieView.bottom).toFloat())
            maxDy = maxOf(-lottieView.top.toFloat(), (container.height - lottieView.bottom).toFloat())
        }

        val moveY = e2.y + lottieView.translationY - startY
        lottieView.translationY = when {
            moveY in minDy..maxDy -> moveY
            moveY < minDy -> minDy
            else -> maxDy
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.viewModel?.handleIntent(BizIMChatIntent.IntimateEntryClicked)
        return true
    }
}
