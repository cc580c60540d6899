/*
 * Appends a text to the fragment's queue under sendMutex and starts a drain job on the view
 * lifecycle when none is active.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.request.retrofit.launch
import kotlinx.coroutines.sync.withLock

/**
 * 将待发送文本加入串行队列（保证动画顺序）
 */
internal suspend fun enqueueChatCardAnimation(fragment: BizIMChatFragment1, text: String) {
    fragment.sendMutex.withLock {
        fragment.pendingTexts.addLast(text)
        val job = fragment.job
        // An active drain job will pick up the new text, so no second job is started.
        if (job != null && job.isActive) return@withLock
        // The job is stored so later calls can see that it is running.
        fragment.job = fragment.viewLifecycleOwner.launch({ drainChatCardQueue(fragment, this) }, null)
    }
}
