/*
 * Adjusts the chat list's scroll position after a render, based on the flags fixed at
 * construction.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.data.XMessage

class RenderMessagesAction(
    private val fragment: BizIMChatFragment1,
    private val animate: Boolean,
    private val scrollToEnd: Boolean,
    private val hasNew: Boolean,
    private val message: XMessage?
) : () -> Unit {
    override fun invoke() {
        // Once the fragment has no binding, nothing happens.
        val b = fragment.binding ?: return
        when {
            // animate wins over every other flag: the list jumps to the bottom position only after
            // its next layout.
            animate -> b.rvChatList.doAfterNextListLayout(ScrollBottomPositionAction(b))

            scrollToEnd -> {
                // New messages scroll with an offset. Without them, only a self-sent message
                // scrolls fully down, and a null message scrolls nowhere.
                if (hasNew) {
                    b.rvChatList.scrollToBottomWithOffset()
                } else if (message?.selfSend == true) {
                    b.rvChatList.scrollToBottom()
                }
                // A received message triggers visible-message reporting after the next layout; a
                // null message skips it.
                if (message?.selfSend == false) {
                    b.rvChatList.doAfterNextListLayout(ReportVisibleMessagesAction(fragment))
                }
            }
        }
    }
}
