/*
 * Cold flow that, on each collection, collects the upstream map through PageUiStateCollector,
 * emitting this page's state for every map emission.
 */
package chat.bithouse.kachi.biz.gift.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PageUiStateFlow(
    private val upstream: Flow<Map<String, GiftPageUiState>>,
    private val pageId: String
) : Flow<GiftPageUiState> {
    override suspend fun collect(collector: FlowCollector<GiftPageUiState>) {
        upstream.collect(PageUiStateCollector(collector, pageId))
    }
}
