/*
 * Takes texts one at a time from the front of the fragment's pendingTexts and runs
 * showChatCardFlyAnim for each before taking the next. This keeps cards in enqueue order.
 */
package chat.bithouse.kachi.biz.im

import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/**
 * 串行消费队列中的文本，逐条执行飞行动画
 */
internal suspend fun drainChatCardQueue(
    fragment: BizIMChatFragment1,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
) {
    while (coroutineScope.isActive) {
        // The lock covers only the removal, so new texts can be enqueued while an animation runs.
        // An empty queue yields null and ends the loop.
        val nextText = fragment.sendMutex.withLock {
            if (fragment.pendingTexts.isEmpty()) {
                null
            } else {
                fragment.pendingTexts.removeAt(0)
            }
        } ?: break
        fragment.showChatCardFlyAnim(nextText)
    }
}
