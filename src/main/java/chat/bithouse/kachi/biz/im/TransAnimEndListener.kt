/*
 * When the transition animator ends, this listener hides the image view. It then animates the chat
 * card on the chat view's lifecycle scope and only after that resumes the suspended caller.
 */
package chat.bithouse.kachi.biz.im

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.biz.base.request.retrofit.launchWithLifecycle
import chat.bithouse.kachi.biz.base.utils.setVisible
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 转场动画播放完后的监听
 */
class TransAnimEndListener(
    private val imageView: AppCompatImageView,
    private val chatView: BizImChatView,
    private val cardText: String,
    private val continuation: CancellableContinuation<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        imageView.setVisible(false)
        // Translation, alpha and scale go back to identity, so the next transition starts from the
        // view's rest state.
        imageView.translationX = 0f
        imageView.translationY = 0f
        imageView.alpha = 1f
        imageView.scaleX = 1f
        imageView.scaleY = 1f

        val owner = chatView.lifecycleOwner()
        if (owner == null || owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
            return
        }
        owner.launchWithLifecycle {
            try {
                chatView.animateChatCard(cardText)
            } finally {
                // Skips resuming a continuation that is already cancelled or resumed.
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }
    }
}
