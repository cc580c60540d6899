package chat.bithouse.kachi.room.dialog

internal class BindCatalogResultLambda(
    private val dialog: RoomGiftDialog,
) : (Result<List<Any?>?>) -> Unit {
    override fun invoke(result: Result<List<Any?>?>) {
        val a1 = dialog
        // A success carrying a null list is still passed to updateCatalogList.
        if (result.isSuccess) {
            a1.giftView?.updateCatalogList(result.getOrThrow())
        }
        if (result.isFailure) {
            a1.giftView?.showCatalogError()
        }
    }
}
