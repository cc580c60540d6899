package chat.bithouse.kachi.biz.im.vm

import kotlinx.coroutines.flow.FlowCollector

// Ticks are handled in onEach; this collector only drives the flow.
internal object CountdownCollector : FlowCollector<Int> {
    /**
     * Discards each value, since onEach has already handled it.
     */
    override suspend fun emit(value: Int) = Unit
}
