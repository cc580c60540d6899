/*
 * Links a card fly animation to a suspended coroutine. When the animation ends, it hides and
 * resets the card view and drops the fragment's reference. It then resumes the continuation unless
 * the animation was cancelled. The shared BooleanRef carries the cancel state, because Android
 * calls onAnimationCancel before onAnimationEnd.
 */
package chat.bithouse.kachi.biz.im

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.AppCompatImageView
import chat.bithouse.kachi.biz.base.utils.setVisible
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * 飞行动画结束后的清理与恢复回调
 */
class BizIMChatFragment1DoTransAnimListener(
    private val cancelledFlag: Ref.BooleanRef,
    private val imageView: AppCompatImageView,
    private val fragment: BizIMChatFragment1,
    private val continuation: CancellableContinuation<Unit>,
) : AnimatorListenerAdapter() {

    /**
     * Runs when cancel() is called, for example from the coroutine cancellation callback.
     */
    override fun onAnimationCancel(animation: Animator) {
        // 记录已被取消
        cancelledFlag.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // 隐藏卡片并重置视图属性
        imageView.setVisible(false)
        // Resets the transforms so the next fly starts at full size and opacity from the layout
        // position.
        imageView.translationX = 0f
        imageView.translationY = 0f
        imageView.alpha = 1f
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        // 若仍持有该动画引用，置空
        if (fragment.cardFlyAnimSet === animation) {
            fragment.cardFlyAnimSet = null
        }
        // 仅在未被取消时恢复协程
        if (!cancelledFlag.element && continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
