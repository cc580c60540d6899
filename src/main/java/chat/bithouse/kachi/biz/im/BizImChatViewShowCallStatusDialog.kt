/*
 * Callback for the call status dialog that does nothing when invoked.
 */
package chat.bithouse.kachi.biz.im

internal object BizImChatViewShowCallStatusDialog : () -> Unit {

    override fun invoke() {
    }
}
