/*
 * Holds a repeating task's settings and progress; cancel() only sets isCancel, which the ticking
 * loop polls.
 */
package chat.bithouse.kachi.biz.base.task

data class TaskToken(
    var isCancel: Boolean = false,
    var currentCount: Int = 0,
    var data: Any? = null,

    var repeat: Int = 0,
    var delayedSecond: Long = 0,
) {
    val totalCount: Int get() = repeat

    fun cancel() {
        isCancel = true
    }
}
