/*
 * Submits a user gift to the gift view. When that returns INITIALIZED and no panel animation is
 * running, a hidden dialog is shown at once and a dialog in any other state gets a pending show.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.vm.UserGiftInfo

internal class BindCatalogGiftLambda(
    private val dialog: RoomGiftDialog,
) : (UserGiftInfo) -> Unit {
    override fun invoke(info: UserGiftInfo) {
        val submitResult = dialog.giftView?.submitUserGift(
            info,
            dialog,
            0,
            GiftSourceType.Room
        )
        if (submitResult == BizGiftView.SubmitResult.INITIALIZED && !dialog.isPanelAnimating) {
            if (dialog.reuseState == RoomGiftDialog.ReuseState.HIDDEN) {
                dialog.showForReuse()
            } else {
                // Any reuse state other than HIDDEN only records the request instead of showing.
                dialog.pendingShow = true
            }
        }
    }
}
