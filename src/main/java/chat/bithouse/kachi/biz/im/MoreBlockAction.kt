/*
 * Wraps the received blocked flag in MoreBlockClicked and sends it to the fragment's view model.
 */
package chat.bithouse.kachi.biz.im

class MoreBlockAction(
    private val fragment: BizIMChatFragment1,
) : (Boolean) -> Unit {
    override fun invoke(blocked: Boolean) {
        fragment.viewModel?.handleIntent(BizIMChatIntent.MoreBlockClicked(blocked))
    }
}
