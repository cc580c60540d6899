/*
 * Handles the result of one image upload for the publish screen, using the image bean and handler
 * held by its DynamicImageUploadManager. On success it stores the remote URL on the image and
 * inserts the image into the activity's adapter just before the add-image tile. It then keeps that
 * tile last, drops the image from the set of pending uploads and refreshes the publish button.
 * Failure is passed to the handler's showError.
 */
package chat.bithouse.kachi.dynamic.manager

import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.dynamic.PublishDynamicActivity

class DynamicImageUploadListener(
    private val manager: DynamicImageUploadManager
) : OssUploadManager.UploadListener {
    override fun onUploadSuccess(url: String, localPath: String?) {
        val uploadCallback = manager.uploadCallback
        if (uploadCallback != null) {
            val activity: PublishDynamicActivity = uploadCallback.activity
            val publishImage = manager.publishImage
            if (publishImage != null) {
                publishImage.url = url
                val adapter = activity.imageAdapter
                val addImageBean = activity.addImageBean

                // 获取添加按钮在列表中的位置
                var addButtonPosition = -1
                if (adapter.items != null && addImageBean != null) {
                    // indexOf gives -1 when the tile is absent. With items [img1, add] it gives 1,
                    // so the new image lands at index 1 and the tile moves to index 2.
                    addButtonPosition = adapter.items!!.indexOf(addImageBean)
                }
                if (addButtonPosition == -1) {
                    // adapter没有添加图片
                    adapter.addItem(publishImage)
                } else {
                    // adapter有添加图片
                    adapter.items?.let { items ->
                        items.add(
                            addButtonPosition, publishImage
                        )
                        adapter.notifyDataSetChanged()
                    }
                }

                // 确保添加按钮在列表的末尾
                if (!adapter.containsItem(activity.addImageBean)) {
                    adapter.addItem(activity.addImageBean)
                }
                val uploadingImages = activity.uploadingImages
                uploadingImages.remove(publishImage.localImagePath)
                activity.refreshPublishButton()
                // The loading dialog is closed only once the last pending upload has succeeded.
                if (uploadingImages.isEmpty()) {
                    val loadingDialog = activity.loadingDialog
                    loadingDialog?.dismiss()
                }
            }
        }
    }

    override fun onUploadFailure(exception: Exception?) {
        // Failure passes this manager and an empty message to the handler.
        manager.uploadCallback?.showError(manager, "")
    }
}
