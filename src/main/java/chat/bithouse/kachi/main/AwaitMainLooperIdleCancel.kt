/*
 * Cancellation hook that removes an idle handler from its message queue once the awaiting
 * coroutine ends.
 */
package chat.bithouse.kachi.main

import android.os.MessageQueue

private class AwaitMainLooperIdleCancel(
    private val queue: MessageQueue,
    private val idleHandler: MessageQueue.IdleHandler,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Runs whatever the cause, including null.
        queue.removeIdleHandler(idleHandler)
    }
}
