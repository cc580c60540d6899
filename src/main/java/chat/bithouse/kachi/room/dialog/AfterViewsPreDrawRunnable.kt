package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.vm.BizGiftVM

class AfterViewsPreDrawRunnable(
    private val view: View,
    private val vm: BizGiftVM,
) : Runnable {
    override fun run() {
        val b = vm
        val f = b.giftListInfo
        // Restores the remembered gift only when the gift list is present and non-empty.
        if (f != null && !f.isEmpty()) {
            b.getMemoryGiftInfo(GiftSourceType.Room)
        }
    }
}
