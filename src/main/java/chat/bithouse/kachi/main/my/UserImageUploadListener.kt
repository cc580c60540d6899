/*
 * Completes one photo-wall image upload for UserImageUploadManager. On success, and only while the
 * callback's activity is still alive, it writes the URL into the manager's item, queues the item
 * in pendingWallPhotos and notifies the activity. On failure it reports an empty URL through
 * onImageUploaded instead.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.updownload.OssUploadManager

/**
 *图片单个上传监听器
 */
class UserImageUploadListener(private val manager: UserImageUploadManager) : OssUploadManager.UploadListener {
    override fun onUploadSuccess(url: String?, key: String) {
        // 安全校验：检查Activity状态
        manager.uploadCallback?.run {
            if (!activity.isFinishing && !activity.isDestroyed && !activity.destroyed
            ) {
                // 安全处理PhotoWallItem
                manager.photoWallItem?.let { item ->
                    item.image = url
                    activity.pendingWallPhotos.add(item)
                    activity.onPhotoUploadFinished(item)
                }
            }

        }
    }

    override fun onUploadFailure(e: Exception?) {
        manager.uploadCallback?.onImageUploaded(manager, "")
    }


}
