package chat.bithouse.kachi.biz.base.task

object LTaskApi {
    fun createTask(delay: Long, repeat: Int, event: ICompleteEvent<*>): TaskToken? {
        // A delay or repeat below 1 returns null and starts no thread.
        if (delay < 1L || repeat < 1)
            return null
        val token = TaskToken()

        token.let {
            it.isCancel = false
            it.currentCount = 0
            // Narrowed to Short, so large delays wrap: 40000 becomes -25536.
            it.delayedSecond = delay.toInt().toShort()
            it.repeat = repeat

            val task = TokenTaskRunnable(it, event)
            val thread = Thread(task, "Task-" + System.currentTimeMillis())
            thread.start()
            return it
        }
    }
}
