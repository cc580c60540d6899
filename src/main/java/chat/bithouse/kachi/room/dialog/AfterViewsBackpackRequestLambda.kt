/*
 * Asks the view model to load the room backpack for a given gift, passing the pager's current page
 * index, or 0 when the gift view, binding or pager is absent.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

internal class AfterViewsBackpackRequestLambda(
    private val dialog: RoomGiftDialog,
) : (BizGiftInfo?) -> Unit {
    override fun invoke(info: BizGiftInfo?) {
        dialog.vm?.loadGiftBackpack(
            info,
            GiftSourceType.Room,
            dialog.giftView?.binding?.vpContent?.currentItem ?: 0
        )
    }
}
