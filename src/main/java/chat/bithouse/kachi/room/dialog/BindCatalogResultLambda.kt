package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.gift.data.BizGiftInfo

internal class BindCatalogResultLambda(
    private val dialog: RoomGiftDialog,
) : (Result<List<BizGiftInfo>>?) -> Unit {
    override fun invoke(result: Result<List<BizGiftInfo>>?) {
        val a1 = dialog
        // The backpack page shows the loaded gifts; a failed load shows it empty.
        if (result?.isSuccess == true) {
            a1.giftView?.updateBackpackGifts(result.getOrThrow())
        }
        if (result?.isFailure == true) {
            a1.giftView?.updateBackpackGifts(emptyList())
        }
    }
}
