package chat.bithouse.kachi.biz.base.task

import chat.bithouse.kachi.lib.utils.ThreadUtils

object LTaskApi {
    fun createTask(delay: Long, repeat: Int, event: ICompleteEvent<*>): TaskToken? {
        // A delay or repeat below 1 returns null and starts no thread.
        if (delay < 1L || repeat < 1)
            return null
        val token = TaskToken()

        token.let {
            it.isCancel = false
            it.currentCount = 0
            it.delayedSecond = delay
            it.repeat = repeat

            val task = TokenTaskRunnable(it, event)
            val thread = Thread(task, "Task-" + System.currentTimeMillis())
            thread.start()
            return it
        }
    }

    fun schedule(delay: Long, repeat: Int, event: ICompleteEvent<*>): TaskToken? = createTask(delay, repeat, event)

    /** One tick after [delay] ms. */
    fun delay(delay: Long, event: ICompleteEvent<*>): TaskToken? = createTask(delay, 1, event)
}

/**
 * Waits delayedSecond ms before each of the token's repeat ticks and calls the event on the main
 * thread; a cancelled token stops the ticks.
 */
class TokenTaskRunnable(private val token: TaskToken, private val event: ICompleteEvent<*>) : Runnable {
    override fun run() {
        while (token.currentCount < token.repeat) {
            try {
                Thread.sleep(token.delayedSecond)
            } catch (e: InterruptedException) {
                return
            }
            if (token.isCancel) return
            token.currentCount++
            ThreadUtils.post(Runnable { if (!token.isCancel) CompleteEventCall(event, token).run() })
        }
    }
}
