/*
 * Sends SoundInputClicked to the fragment's view model when one is set.
 */
package chat.bithouse.kachi.biz.im

class SoundInputAction(
    private val fragment: BizIMChatFragment1
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.handleIntent(BizIMChatIntent.SoundInputClicked)
    }
}
