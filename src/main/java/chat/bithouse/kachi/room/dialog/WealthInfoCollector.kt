/*
 * Passes each loaded wealth info, which may be null, to the gift view. A failed load passes null,
 * and nothing happens when there is no gift view.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.data.BizGiftWealthInfo
import kotlinx.coroutines.flow.FlowCollector

internal class WealthInfoCollector(
    private val dialog: RoomGiftDialog,
) : FlowCollector<Result<BizGiftWealthInfo?>> {
    override suspend fun emit(value: Result<BizGiftWealthInfo?>) {
        if (value.isSuccess) {
            dialog.giftView?.onWealthChanged(value.getOrThrow())
        }
        if (value.isFailure) {
            dialog.giftView?.onWealthChanged(null)
        }
    }
}
