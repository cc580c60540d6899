/*
 * Links a floating text animation to a suspended coroutine. The text shows when the animation
 * starts. When it ends, the text is hidden and reset, and the continuation resumes unless a cancel
 * was recorded.
 */
package chat.bithouse.kachi.biz.im

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.biz.base.utils.setVisible
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class ChatCardFloatAnimListener(
    private val textView: AppCompatTextView,
    private val cancelledFlag: Ref.BooleanRef,
    private val fragment: BizIMChatFragment1,
    private val continuation: CancellableContinuation<Unit>,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        textView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
        // Android calls onAnimationEnd after a cancel as well, and this shared flag stops that end
        // from resuming the coroutine.
        cancelledFlag.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        setVisible(textView, false)
        textView.translationY = 0f
        textView.alpha = 1f
        // Cleared only while the fragment still holds this set, so a newer set is kept.
        if (fragment.cardFloatAnimSet === animation) {
            fragment.cardFloatAnimSet = null
        }
        // Resume only when the animation ran to its end without being cancelled.
        if (!cancelledFlag.element && continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
