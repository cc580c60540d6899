/*
 * Collects the view model's effects into a ChatEffectCollector. Nothing is collected if viewModel
 * or its flow is null.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.request.retrofit.launch

fun BizIMChatFragment1.observeChatState() {
    launch({
        viewModel?.effectFlow?.collect(ChatEffectCollector(this@observeChatState))
    }, null)
}
