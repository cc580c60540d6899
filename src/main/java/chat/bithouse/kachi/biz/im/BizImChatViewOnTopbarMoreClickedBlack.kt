/*
 * Passes the chat partner's user id to blackVM.addBlack; nothing happens when blackVM is null.
 */
package chat.bithouse.kachi.biz.im

internal class BizImChatViewOnTopbarMoreClickedBlack(private val view: BizImChatView) : () -> Unit {

    override fun invoke() {
        view.blackVM?.addBlack(view.userInfo.userId)
    }
}
