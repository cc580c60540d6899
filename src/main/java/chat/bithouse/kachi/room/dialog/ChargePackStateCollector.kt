/*
 * Reacts to each charge pack request state. The pack entrance is disabled while loading. A
 * finished result resets the request and dismisses all center loading overlays. A success then
 * hides the dialog and opens the charge pack, and a failure shows its message as a toast.
 */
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
        val giftView = dialog.giftView
        if (giftView != null) {
            giftView.setPackEntranceEnable(!state.loading)
        }
        val result = state.result
        if (result != null) {
            vm.resetChargePack()
            CenterLoading.dismissAll()
            result.onSuccess { info: ChargePackInfo ->
                dialog.hide(HideReason.NAVIGATION)
                ChargePackManager.openChargePack(
                    dialog.context,
                    dialog.childFragmentManager,
                    info
                )
            }
            result.onFailure { error ->
                val message = error.message
                // A null error message gives a toast with empty text.
                showToastMessage(message ?: "")
            }
        }
    }
}
