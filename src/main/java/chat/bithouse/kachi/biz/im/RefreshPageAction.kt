/*
 * Asks the fragment's view model to refresh the page, if a view model is set.
 */
package chat.bithouse.kachi.biz.im

class RefreshPageAction(
    private val fragment: BizIMChatFragment1
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.RefreshPage)
    }
}
