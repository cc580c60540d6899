package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

internal class AfterViewsGiftSubmitLambda(
    private val dialog: RoomGiftDialog,
) : (BizGiftInfo?) -> Unit {
    override fun invoke(info: BizGiftInfo?) {
        val interpolator = RoomGiftDialog.decelerateInterpolator
        val a = dialog
        // Does nothing when vm is null; the tab index falls back to 0 without a gift view.
        a.vm?.loadGiftBackpack(
            info,
            GiftSourceType.Room,
            a.giftView?.binding?.vpContent?.currentItem ?: 0
        )
    }
}
