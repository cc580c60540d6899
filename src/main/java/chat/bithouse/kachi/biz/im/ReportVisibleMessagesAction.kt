/*
 * A deferred callback that makes the fragment report which messages are currently visible.
 */
package chat.bithouse.kachi.biz.im

class ReportVisibleMessagesAction(
    private val fragment: BizIMChatFragment1
) : () -> Unit {
    override fun invoke() {
        fragment.reportVisibleMessages()
    }
}
