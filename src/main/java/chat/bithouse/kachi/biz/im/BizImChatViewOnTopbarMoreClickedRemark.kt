/*
 * Top-bar menu action that asks the chat view to show its remark dialog.
 */
package chat.bithouse.kachi.biz.im

internal class BizImChatViewOnTopbarMoreClickedRemark(private val view: BizImChatView) : () -> Unit {

    override fun invoke() {
        view.showRemarkDialog()
    }
}
