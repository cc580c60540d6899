/*
 * Outcomes DiamondBillingVM emits: whether the transfer entry shows, a loaded page, or a failure;
 * fromLoadMore separates appended pages from refreshes.
 */
package chat.bithouse.kachi.main.my.wallet.vm

import chat.bithouse.kachi.payment.data.wallet.BillingTransferInfo

sealed interface TransferState {
    class CheckShow(val checkShow: Boolean) : TransferState
    class Success(
        val transferInfo: BillingTransferInfo,
        val fromLoadMore: Boolean,
    ) : TransferState

    class Fail(
        val message: String,
        val fromLoadMore: Boolean,
    ) : TransferState
}
