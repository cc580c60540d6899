/*
 * Enables the charge pack entrance only when the loaded entrance reports chargePackValid as true.
 * A null entrance, a null flag or a failed load disables it. Nothing changes when there is no gift
 * view.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.data.ChargePackEntrance
import kotlinx.coroutines.flow.FlowCollector

internal class PackEntranceCollector(
    private val dialog: RoomGiftDialog,
) : FlowCollector<Result<ChargePackEntrance?>> {
    override suspend fun emit(value: Result<ChargePackEntrance?>) {
        if (value.isSuccess) {
            val entrance = value.getOrThrow()
            val giftView = dialog.giftView
            if (giftView != null) {
                val chargePackValid = entrance?.chargePackValid
                giftView.setPackEntranceEnable(chargePackValid ?: false)
            }
        }
        if (value.isFailure) {
            dialog.giftView?.setPackEntranceEnable(false)
        }
    }
}
