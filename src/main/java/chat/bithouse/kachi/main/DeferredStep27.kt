/*
 * Suspends the caller until the current thread's message queue next goes idle. It resumes through
 * a one-shot IdleHandler, which is removed if the coroutine is cancelled first.
 */
package chat.bithouse.kachi.main

import android.os.Looper
import android.os.MessageQueue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * IdleHandler 等待主线程空闲
 */
internal suspend fun MainActivity.runDeferredStep27() {
    suspendCancellableCoroutine<Unit> { cont ->
        val queue = Looper.myQueue()
        val idleHandler = object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                // The coroutine may already have been cancelled, and then it is not resumed.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
                // Returning false unregisters the handler after its first idle call, so it fires
                // only once.
                return false
            }
        }
        // Removes the handler if cancellation happens before the queue goes idle.
        cont.invokeOnCancellation { queue.removeIdleHandler(idleHandler) }
        if (cont.isActive) {
            queue.addIdleHandler(idleHandler)
        }
    }
}
