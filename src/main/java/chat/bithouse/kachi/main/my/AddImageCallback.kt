/*
 * Turns gallery selections into photo-wall uploads for UserEditActivity. Each selected item is
 * compressed, recorded as a PhotoWallItem in the activity's uploadingPaths under its compressed
 * path, and wrapped in a UserImageUploadManager whose callback is an ImageUploadedCallback. If the
 * file exists, OssUploadManager uploads it through a UserImageUploadListener. Otherwise the
 * callback is given an error string at once. Start and error events are ignored.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.utils.GalleryUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import java.io.File

class AddImageCallback(private val activity: UserEditActivity) : SelectCallback {
    override fun onStarted() {

    }

    override fun onError(e: Throwable) {

    }

    override fun onSelectChanged(select: ArrayList<MediaBean>, default: Boolean) {
        for (s in select) {
            GalleryUtils.compressForUpload(s.path).let {
                // Items whose compression gives a null or empty url are skipped silently, with no
                // map entry, no upload and no callback.
                if (!it.url.isNullOrEmpty()) {
                    val pickPhoto = PhotoWallItem().apply { localImagePath = it.url }
                    // The entry is stored before any upload starts or any error callback fires,
                    // including the immediate error calls below.
                    activity.uploadingPaths[it.url!!] = pickPhoto
                    val manager = UserImageUploadManager().apply {
                        uploadCallback = ImageUploadedCallback(activity)
                        photoWallItem = pickPhoto
                    }
                    // 开始上传
                    val localImagePath = pickPhoto.localImagePath
                    if (localImagePath != null && !TextUtils.isEmpty(localImagePath)) {
                        val file = File(localImagePath)
                        // A path that is missing or names a directory is not uploaded. It reports
                        // file_not_exist through the same onImageUploaded callback that receives
                        // upload results.
                        if (file.exists() && file.isFile) {
                            OssUploadManager.instance.uploadFile(file, UserImageUploadListener(manager))
                        } else {
                            manager.uploadCallback?.onImageUploaded(
                                manager,
                                StringUtils.getString(R.string.file_not_exist)
                            )
                        }
                    } else {
                        manager.uploadCallback?.onImageUploaded(
                            manager,
                            StringUtils.getString(R.string.image_address_empty)
                        )
                    }
                }
            }
        }
        // This runs once after the loop, so pending wall photos are cleared and loading is shown
        // even when every item was skipped. An empty selection changes nothing.
        if (!select.isEmpty()) {
            activity.pendingWallPhotos.clear()
            activity.showLoading()
        }
    }
}
