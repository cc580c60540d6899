/*
 * Idle handler that resumes a waiting coroutine when the message queue next goes idle.
 */
package chat.bithouse.kachi.main

import android.os.MessageQueue
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class IdleHandlerCallback(
    private val continuation: CancellableContinuation<Unit>,
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        // Skips the resume if the continuation was already cancelled or completed.
        if (continuation.isActive) continuation.resume(Unit)
        // Returning false drops the handler after one call.
        return false
    }
}
