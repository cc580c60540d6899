/*
 * Sends ChatCardCountdownFinished to the fragment's view model when invoked, and does nothing
 * while viewModel is null.
 */
package chat.bithouse.kachi.biz.im

class ChatCardCountdownFinishedAction(
    private val fragment: BizIMChatFragment1,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.ChatCardCountdownFinished)
    }
}
