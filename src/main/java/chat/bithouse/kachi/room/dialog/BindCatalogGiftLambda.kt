package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.vm.UserGiftInfo

internal class BindCatalogGiftLambda(
    private val dialog: RoomGiftDialog,
) : (UserGiftInfo) -> Unit {
    override fun invoke(info: UserGiftInfo) {
        val a = dialog
        val submitResult = a.giftView?.submitUserGift(
            info,
            a,
            0,
            GiftSourceType.Room
        )
        // Only a freshly initialized submit reveals the panel, and never during an animation. If
        // the panel is not hidden, the show waits in pendingShow.
        if (submitResult == BizGiftView.SubmitResult.INITIALIZED && !a.isPanelAnimating) {
            if (a.reuseState == RoomGiftDialog.ReuseState.HIDDEN) {
                a.showForReuse()
            } else {
                a.pendingShow = true
            }
        }
    }
}
