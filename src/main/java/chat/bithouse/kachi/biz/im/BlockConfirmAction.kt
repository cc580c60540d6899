/*
 * Tells the fragment's view model that the block confirmation was accepted, if a view model is
 * set.
 */
package chat.bithouse.kachi.biz.im

class BlockConfirmAction(
    private val fragment: BizIMChatFragment1
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.BlockConfirmAccepted)
    }
}
