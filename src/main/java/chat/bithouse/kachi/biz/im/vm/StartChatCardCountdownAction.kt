/*
 * Runs the chat-card countdown from the given seconds, treating null as 0, and applies each tick
 * to state. loadJob is cleared only once the flow completes normally.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.utils.countDownFlow
import kotlinx.coroutines.flow.onEach

internal class StartChatCardCountdownAction(
    private val seconds: Int?,
    private val viewModel: BizIMChatViewModel1,
) {
    suspend operator fun invoke() {
        (seconds ?: 0).countDownFlow()
            .onEach { CountdownTick(viewModel).invoke(it) }
            .collect(CountdownCollector)
        viewModel.loadJob = null
    }
}
