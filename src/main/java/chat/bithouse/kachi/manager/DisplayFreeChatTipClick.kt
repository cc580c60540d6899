/*
 * Tip-click handler: it records an analytics event and then routes to the bean's target URI.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

/** 提示点击：埋点后按 extraGoto 路由 */
internal class DisplayFreeChatTipClick(
    private val eventPrefix: String,
    private val bean: FreeChatBean,
) : () -> Unit {
    override fun invoke() {
        // The event name is the prefix plus a fixed suffix; for example, prefix "free_chat" gives
        // "free_chat_tip_click".
        EventAgentWrapper.onEvent(eventPrefix + "_tip_click")
        // A null extraGoto is still dispatched, as an empty string, rather than skipped.
        GlobalDispatchManager.dispatchUri(null, bean.extraGoto ?: "")
    }
}
