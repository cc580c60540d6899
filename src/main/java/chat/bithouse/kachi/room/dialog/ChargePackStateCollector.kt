package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.gift.vm.BizGiftVM
import chat.bithouse.kachi.biz.gift.vm.ChargePackRequestState
import chat.bithouse.kachi.payment.ChargePackManager
import chat.bithouse.kachi.payment.data.ChargePackInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ChargePackStateCollector(
    private val dialog: RoomGiftDialog,
    private val vm: BizGiftVM,
) : FlowCollector<ChargePackRequestState> {
    override suspend fun emit(value: ChargePackRequestState) {
        val state = value
        val a = dialog
        val e = a.giftView
        if (e != null) {
            // Runs on every emitted state, so the entrance stays disabled while a request is
            // loading.
            e.setPackEntranceEnable(!state.loading)
        }
        val b = state.result
        if (b != null) {
            // The reset and the loader dismissal come before both branches, so success and failure
            // each clear the overlay.
            vm.resetChargePack()
            CenterLoading.dismissAll()
            b.onSuccess { info: ChargePackInfo ->
                a.hide(HideReason.NAVIGATION)
                ChargePackManager.openChargePack(
                    a.context,
                    a.childFragmentManager,
                    info
                )
            }
            b.onFailure { e1 ->
                val message = e1.message
                // A null error message shows as empty toast text.
                showToastMessage(message ?: "")
            }
        }
    }
}
