/*
 * Holds the photo-wall item being uploaded and the callback that UserImageUploadListener reads
 * when the upload ends.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem

/**
 *图片上传管理器
 */
class UserImageUploadManager {
    var photoWallItem: PhotoWallItem?=null
    var uploadCallback: ImageUploadedCallback?=null
}
