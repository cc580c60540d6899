/*
 * Drains the chat view's card text queue one entry at a time and shows each card. It stops when
 * the queue is empty or the scope is cancelled.
 */
package chat.bithouse.kachi.biz.im

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/**
 * 循环执行动画逻辑
 */
class ChatCardAnimLoop(
    private val chatView: BizImChatView
) {
    suspend fun CoroutineScope.runLoop() {
        while (isActive) {
            var cardText = ""
            chatView.chatCardMutex.withLock {
                // This return leaves runLoop itself, since withLock is inline.
                if(chatView.chatCardTexts.isEmpty()) return
                cardText = chatView.chatCardTexts.removeAt(0)
            }
            chatView.showChatCard(cardText)
        }
    }
}
