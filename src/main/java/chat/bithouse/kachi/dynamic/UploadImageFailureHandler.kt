/*
 * Handles a failed image upload for the publish screen. It shows the error or a network message,
 * drops the image from uploadingImages, refreshes the publish button and closes the loading dialog
 * once no uploads remain.
 */
package chat.bithouse.kachi.dynamic

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.dynamic.manager.DynamicImageUploadManager

/**
 * 图片上传 失败的回调
 */
class UploadImageFailureHandler(val activity: PublishDynamicActivity) {


    fun showError(manager: DynamicImageUploadManager, error: String?) {
        var errorMessage = error
        if (errorMessage.isNullOrBlank()) {
            errorMessage = StringUtils.getString(R.string.wangluo_wu_toast)
        }
        showToastMessage(errorMessage)
        val bean = manager.publishImage
        if (bean != null) {
            // Removal uses localImagePath, the same key under which the upload was registered.
            activity.uploadingImages.remove(bean.localImagePath)
            activity.refreshPublishButton()
            if (activity.uploadingImages.isEmpty()) {
                activity.loadingDialog?.dismissLoading()
            }
        }
    }

}
