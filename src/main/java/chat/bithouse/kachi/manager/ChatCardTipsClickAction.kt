/*
 * Tips-click callback that, like the close action, only calls closeFreePrivateMsgPopupCallback on
 * the module.
 */
package chat.bithouse.kachi.manager

internal class ChatCardTipsClickAction(private val module: MainModule) : () -> Unit {
    override fun invoke() {
        module.closeFreePrivateMsgPopupCallback()
    }
}
