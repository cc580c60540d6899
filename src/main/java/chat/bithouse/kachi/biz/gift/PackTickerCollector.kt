/*
 * On each tick, restarts the bottom-bar gift icon animation; a null anywhere in the binding chain
 * skips that tick.
 */
package chat.bithouse.kachi.biz.gift

import kotlinx.coroutines.flow.FlowCollector

internal class PackTickerCollector(
    private val view: BizGiftView
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        view.binding?.giftBottomAction?.bizGiftIvGift?.startAnimation()
    }
}
