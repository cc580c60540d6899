/*
 * Forwards the AI dialog's emoticon tap to the chat view's onClickEmoticons handler.
 */
package chat.bithouse.kachi.biz.im

internal class BizImChatViewOpenAiDialogEmoticons(private val view: BizImChatView) : () -> Unit {

    override fun invoke() {
        view.onClickEmoticons.invoke()
    }
}
