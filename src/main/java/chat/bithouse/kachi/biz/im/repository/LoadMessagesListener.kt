/*
 * Adapts the BizIM message-load callbacks to a continuation. A loaded list resumes it unchanged,
 * null entries included, and an error code becomes an IllegalStateException whose message is the
 * code, or empty when the code is null.
 */
package chat.bithouse.kachi.biz.im.repository

import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.XMessage
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoadMessagesListener(
    private val continuation: CancellableContinuation<Any?>
) : BizIM.MessageLoadListener {
    override fun onLoaded(messages: ArrayList<XMessage?>) {
        if (continuation.isCompleted) {
            return
        }
        continuation.resume(messages)
    }

    override fun onError(code: String?) {
        if (continuation.isCompleted) {
            return
        }
        continuation.resumeWithException(IllegalStateException(code.orEmpty()))
    }

}
