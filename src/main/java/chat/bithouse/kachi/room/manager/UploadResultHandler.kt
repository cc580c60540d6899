/*
 * Applies an image-upload result for the active room. It hides the loading state, then on success
 * stores the returned URL as the feed's customBgImg and turns the grid's first entry into that
 * custom image. If that entry is selected, the new background is applied right away. On failure it
 * toasts the exception's message.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.vm.RoomRequestResult

class UploadResultHandler(private val owner: RoomBackgroundManager) : (RoomRequestResult<*>) -> Unit {
    override fun invoke(response: RoomRequestResult<*>) {
        if (owner.isActiveRoom(response.sourceLiveId) == false) {
            return
        }
        val resp = response.result
        owner.loadingManager?.hideContainer()
        if (resp.isSuccess) {
            val data = resp.getOrThrow() as String
            // 上传成功
            owner.roomInfo?.feed?.customBgImg = data
            owner.backgroundsAdapter?.let { adapter ->
                val items = adapter.items
                // Relies on index 0 being the upload or custom entry added by
                // BackgroundListLoadHandler. With an empty list, only customBgImg is updated, so
                // the next list load shows the image.
                if (items.isNullOrEmpty()) return@let
                // 上传完成就使用最新的
                val add = items[0]
                add.min_img = data
                add.max_img = data
                add.isAddImg = false
                adapter.notifyItemChanged(0)
                if (add.isSelect) {
                    // Source "3" goes to the level hint if the entry turns out to be locked.
                    owner.applySelectedBackground("3")
                }
            }
        }
        resp.exceptionOrNull()?.let {
            ToastUtils.showText(it.message)
        }
    }
}
