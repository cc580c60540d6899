/*
 * run suspends while it collects tickerFlow, handing each tick to PackTickerCollector.
 */
package chat.bithouse.kachi.biz.gift

import chat.bithouse.kachi.biz.base.utils.tickerFlow

internal class PackTicker(
    private val view: BizGiftView
) {

    suspend fun run() {
        tickerFlow().collect(PackTickerCollector(view))
    }
}
