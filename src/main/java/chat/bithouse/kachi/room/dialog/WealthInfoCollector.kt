package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.data.BizGiftWealthInfo
import kotlinx.coroutines.flow.FlowCollector

internal class WealthInfoCollector(
    private val dialog: RoomGiftDialog,
) : FlowCollector<Result<BizGiftWealthInfo?>> {
    override suspend fun emit(value: Result<BizGiftWealthInfo?>) {
        val a1 = dialog
        if (value.isSuccess) {
            a1.giftView?.onWealthChanged(value.getOrThrow())
        }
        // A failure gives updateWealthInfo the same null that an empty success gives.
        if (value.isFailure) {
            a1.giftView?.onWealthChanged(null)
        }
    }
}
