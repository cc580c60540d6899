/*
 * Sends MoreFollowClicked to the fragment's view model, and does nothing while viewModel is null.
 */
package chat.bithouse.kachi.biz.im

class MoreFollowAction(
    private val fragment: BizIMChatFragment1,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.MoreFollowClicked)
    }
}
