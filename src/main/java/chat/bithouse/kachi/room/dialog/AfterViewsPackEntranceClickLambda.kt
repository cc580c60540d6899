package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.gift.BizGiftView

internal class AfterViewsPackEntranceClickLambda(
    private val dialog: RoomGiftDialog,
    private val view: BizGiftView,
) : () -> Unit {
    override fun invoke() {
        // While the panel is hidden (showLoading off), no overlay appears and no charge pack request starts.
        if (dialog.showLoading) {
            CenterLoading.showOnTopActivity()
            // ChargePackStateCollector re-enables the entrance once loading ends.
            view.setPackEntranceEnable(false)
            dialog.vm?.loadChargePackInfo()
        }
    }
}
