/*
 * Takes the whole page map and passes on one page's state, or an empty default when that page is
 * absent.
 */
package chat.bithouse.kachi.biz.gift.vm

import kotlinx.coroutines.flow.FlowCollector

class PageUiStateCollector(
    private val collector: FlowCollector<GiftPageUiState>,
    private val pageId: String
) : FlowCollector<Map<String, GiftPageUiState>> {
    override suspend fun emit(value: Map<String, GiftPageUiState>) {
        collector.emit(value[pageId] ?: GiftPageUiState())
    }
}
