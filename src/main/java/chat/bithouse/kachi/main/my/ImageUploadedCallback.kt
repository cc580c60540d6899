/*
 * Reports the end of a photo-wall upload to the edit screen by toasting a message and passing any
 * resulting item to onPhotoUploadFinished.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage

class ImageUploadedCallback(val activity: UserEditActivity) {

    fun onImageUploaded(manager: UserImageUploadManager, errorMessage: String?) {
        if (activity.isFinishing || activity.isDestroyed || activity.destroyed) {
            return
        }
        // The toast shows the given message, or the network-error string when the message is null
        // or blank.
        showToastMessage(if (errorMessage.isNullOrBlank()) StringUtils.getString(R.string.wangluo_wu_toast) else errorMessage)
        // If the manager has no photoWallItem, nothing more happens.
        val item = manager.photoWallItem ?: return
        activity.onPhotoUploadFinished(item)
    }
}
