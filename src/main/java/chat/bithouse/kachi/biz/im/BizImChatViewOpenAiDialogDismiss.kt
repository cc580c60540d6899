/*
 * Tells the chat view that the AI dialog has been dismissed.
 */
package chat.bithouse.kachi.biz.im

internal class BizImChatViewOpenAiDialogDismiss(private val view: BizImChatView) : () -> Unit {

    override fun invoke() {
        view.onAiDialogDismissed()
    }
}
