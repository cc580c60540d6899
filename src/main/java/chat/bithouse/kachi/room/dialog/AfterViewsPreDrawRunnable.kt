/*
 * Runs before the view draws and asks the view model for the remembered room gift, but only when
 * the gift list is loaded and not empty.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.vm.BizGiftVM

class AfterViewsPreDrawRunnable(
    private val view: View,
    private val vm: BizGiftVM,
) : Runnable {
    override fun run() {
        val giftListInfo = vm.giftListInfo
        if (giftListInfo != null && !giftListInfo.isEmpty()) {
            vm.getMemoryGiftInfo(GiftSourceType.Room)
        }
    }
}
