/*
 * Receives the media picker result for the avatar: each selected file path becomes a file Uri
 * uploaded through AvatarUploadManager, while picker errors are toasted and logged.
 */
package chat.bithouse.kachi.main.my

import android.net.Uri
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import java.io.File

class SelectAvatarCallback(private val activity: UserEditActivity) : SelectCallback {
    override fun onStarted() {
    }
    override fun onSelectChanged(
        selections: ArrayList<MediaBean>,
        isSelected: Boolean
    ) {
        // Each bean in selections starts its own upload, and isSelected is not consulted.
        for (bean in selections) {
            val path = bean?.path
            // Beans with a null path are skipped without any message.
            val uri = path?.let { Uri.fromFile(File(it)) }
            uri?.let {
                AvatarUploadManager.uploadAvatar(it, UserEditActivityUploadAvatarListener(activity))
            }
        }
    }

    override fun onError(e: Throwable) {

        val string = activity.getString(R.string.touxiang_jpg_toast);
        showToastMessage(string);
        // The error message, which may be null, is sent to the log upload view model under the
        // CropError tag.
        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
            TrackParams("CropError", "CropError:", e?.message)
        )
    }
}
