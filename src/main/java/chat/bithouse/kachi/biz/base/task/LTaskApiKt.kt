/*
 * Adapts LTaskApi's delay call to a Kotlin lambda by wrapping the block in an ICompleteEvent
 * callback.
 */
@file:JvmName("LTaskApiKt")

package chat.bithouse.kachi.biz.base.task

fun LTaskApi.runAfterDelay(delayedSecond: Long, block: (TaskToken) -> Unit) {
    delay(delayedSecond, object : ICompleteEvent<TaskToken> {
        override fun onComplete(data: TaskToken) {
            block(data)
        }
    })
}
