/*
 * Cancels the stored animator set on every invoke, whatever cause is passed, including null.
 */
package chat.bithouse.kachi.biz.im

import android.animation.AnimatorSet

class ChatCardFloatCancelHandler(
    private val animatorSet: AnimatorSet,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        animatorSet.cancel()
    }
}
