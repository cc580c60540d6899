/*
 * Collects the wealth, pack entrance and charge pack flows into their collectors, then requests
 * pack entrance and wealth info. It suspends until all three collections end or the caller is
 * cancelled.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.vm.BizGiftVM
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun enterVisibleSession(vm: BizGiftVM, dialog: RoomGiftDialog) {
    coroutineScope {
        // UNDISPATCHED starts each collection right away, so every collector is subscribed before
        // the two requests below run.
        val start = CoroutineStart.UNDISPATCHED
        launch(start = start) {
            vm.wealthLevelFlowPublic.collect(WealthInfoCollector(dialog))
        }
        launch(start = start) {
            vm.packEntranceFlowPublic.collect(PackEntranceCollector(dialog))
        }
        launch(start = start) {
            vm.chargePackStateFlow.collect(ChargePackStateCollector(dialog, vm))
        }
        vm.getPackEntrance()
        vm.getWealthLevelInfo()
    }
}
