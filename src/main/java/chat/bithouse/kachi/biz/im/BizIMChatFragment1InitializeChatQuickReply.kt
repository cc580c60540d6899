/*
 * Holds one UserGreetConfig and, when invoked, sends it as a QuickReplyClicked intent to the
 * fragment's view model if one exists.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.im.data.UserGreetConfig

internal class BizIMChatFragment1InitializeChatQuickReply(
    private val fragment: BizIMChatFragment1,
    private val quickReply: UserGreetConfig,
) : () -> Unit {
    override fun invoke() {
        // 快捷回复点击
        fragment.viewModel?.handleIntent(BizIMChatIntent.QuickReplyClicked(quickReply))
    }
}
