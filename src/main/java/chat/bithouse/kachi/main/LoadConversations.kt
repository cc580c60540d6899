/*
 * Asks the BizIM singleton to load conversations, passing false as its flag.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.im.BizIM

internal suspend fun loadConversations() {
    BizIM.getInstance().loadConversations(false)
}
