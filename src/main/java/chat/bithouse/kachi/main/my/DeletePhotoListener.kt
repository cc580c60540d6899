/*
 * Confirms a photo-wall deletion by updating the activity's adapter at once and only then sending
 * the delete request, whose outcome RemoveWallPhotoListener reports by toast.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.main.my.request.PhotoWallDelRequest

class DeletePhotoListener(private val activity: UserEditActivity,private val item: PhotoWallItem) : TipDialogListener {
    override fun onCancel(dialog: TipDialog) {
    }

    override fun onSure(dialog: TipDialog) {

        val adapter = activity.photoWallAdapter
        adapter.removeItem(item)
        // After the removal, pendingPhoto is added back, and containsItem keeps it from being
        // added twice.
        if (!adapter.containsItem(activity.pendingPhoto)) {
            adapter.addItem(activity.pendingPhoto)
        }
        // When photoCount is zero or below, pendingPhoto is removed again and the separate image
        // chooser is shown instead.
        if(activity.photoCount <= 0){
            adapter.removeItem(activity.pendingPhoto)
            activity.binding.imgChooseImages.setVisible(true)
        }
        // The local list has already changed before this request runs, so a failed delete does not
        // restore the item.
        val request = PhotoWallDelRequest()
        request.photoId = item.id
        request.listener = RemoveWallPhotoListener()
        activity.addHttpEngine(request.executeAlt())
    }

}
