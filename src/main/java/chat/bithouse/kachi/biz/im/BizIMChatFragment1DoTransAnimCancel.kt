/*
 * Used as a cancellation callback that cancels the given AnimatorSet and ignores the cause.
 */
package chat.bithouse.kachi.biz.im

import android.animation.AnimatorSet

/**
 * 协程取消监听：中断动画
 */
internal class BizIMChatFragment1DoTransAnimCancel(
    private val animatorSet: AnimatorSet,
) : ((Throwable?) -> Unit) {

    override fun invoke(cause: Throwable?) {
        animatorSet.cancel()
    }
}
