/*
 * Forwards room cover upload results to the view model's coverUploadEvent, carrying either the URL
 * or the wrapped error.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.updownload.OssUploadManager

/**
 * 房间封面上传
 */
class RoomCoverUploadListener(private val vm: RoomInfoVM) : OssUploadManager.UploadListener {

    override fun onUploadSuccess(url: String?, filePath: String) {
        vm.coverUploadEvent.value = Result.success(url)
    }

    override fun onUploadFailure(e: Exception?) {
        // A null exception yields an empty message.
        vm.coverUploadEvent.value = Result.failure(NullPointerException(e?.message ?: ""))
    }
}
