package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

internal class BindCatalogResultLambda(
    private val dialog: RoomGiftDialog,
) : (Result<List<BizGiftInfo>>?) -> Unit {
    override fun invoke(result: Result<List<BizGiftInfo>>?) {
        // The backpack page shows the loaded gifts; a failed load shows it empty.
        if (result?.isSuccess == true) {
            dialog.giftView?.updateBackpackGifts(result.getOrThrow())
        }
        if (result?.isFailure == true) {
            dialog.giftView?.updateBackpackGifts(emptyList())
        }
    }
}
