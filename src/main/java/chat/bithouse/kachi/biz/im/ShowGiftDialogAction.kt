/*
 * No-argument callback that invokes the chat view's current onShowGiftDialog handler.
 */
package chat.bithouse.kachi.biz.im

class ShowGiftDialogAction(
    private val chatView: BizImChatView
) : () -> Unit {
    override fun invoke() {
        chatView.onShowGiftDialog.invoke()
    }
}
