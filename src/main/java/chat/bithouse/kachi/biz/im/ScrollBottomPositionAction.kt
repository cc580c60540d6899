/*
 * A callback that moves the chat list to its bottom position; it holds the binding so it can run
 * later, such as after layout.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding

class ScrollBottomPositionAction(
    private val binding: BizImChatBinding
) : () -> Unit {
    override fun invoke() {
        binding.rvChatList.scrollToBottomPosition()
    }
}
