/*
 * No-argument callback that invokes the chat view's current onClickVideo handler.
 */
package chat.bithouse.kachi.biz.im

class ClickVideoAction(
    private val chatView: BizImChatView
) : () -> Unit {
    override fun invoke() {
        chatView.onClickVideo.invoke()
    }
}
