/*
 * Drives the uploading dialog through an avatar upload. onPrepared shows the dialog, creating it
 * only when the activity holds none, and binds a dismiss listener to the file. onFailure and
 * onSuccess tear the dialog down, and onSuccess then passes a non-empty URL to the activity's
 * avatar view model. The dialog lives in activity.uploadingDialog, so these callbacks share it
 * with the activity.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import unnamed.UploadDismissListener
import java.io.File

/**
 * 修改头像监听器
 */
class UserEditActivityUploadAvatarListener(private val activity: UserEditActivity) : AvatarUploadManager.Listener {

    override fun onFailure(message: String?) {
        try {
            activity.uploadingDialog?.apply {
                // The dismiss listener is removed first so that this programmatic dismiss does not
                // run the UploadDismissListener set in onPrepared.
                setOnDismissListener(null)
                dismiss()
            }
            // Clearing the field makes the next onPrepared build a fresh dialog.
            activity.uploadingDialog = null
        } catch (ex: Exception) {
            // 忽略Dialog关闭异常
        }

        showToastMessage(message)
    }

    override fun onPrepared(file: File) {
        if (activity.uploadingDialog == null) {
            activity.uploadingDialog = BizUploadingDialog(activity).apply {
                setCancelable(true)
            }
            activity.uploadingDialog?.setCanceledOnTouchOutside(false)
        }
        activity.uploadingDialog?.setOnDismissListener(
            UploadDismissListener(
                file,
                2.toByte()
            )
        )
        activity.uploadingDialog?.show()
    }

    override fun onSuccess(url: String?) {
        try {
            activity.uploadingDialog?.apply {
                setOnDismissListener(null)
                dismiss()
            }
            activity.uploadingDialog = null
        } catch (ex: Exception) {
            // 忽略Dialog关闭异常
        }

        // Without a connection the URL is never submitted. With a connection, a null or empty URL
        // is ignored, so showLoading runs only when modifyAvatar is about to be called.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
            return
        }

        // 图片上传成功后回调URL
        if (!TextUtils.isEmpty(url)) {
            activity.showLoading()
            activity.avatarViewModel?.modifyAvatar(url)
        }
    }
}
