/*
 * Handles the server's reply to a gender change. On success, it closes the cached gender dialog,
 * hides loading, stores the new gender and redraws the gender row from it. On failure, it toasts
 * the server message or a fallback network string and hides loading, leaving the dialog as it is.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.user.BizUser

class GenderModifyListener(private val activity: UserEditActivity, private val gender: String?) : BizUser.IRequestListener {

    override fun onSuccess(data: Any?) {
        if (activity.destroyed) {
            return
        }
        // The dialog is only dismissed, not cleared, so the next tap on the gender row reuses it.
        val dialog = activity.modifyGenderDialog
        dialog?.dismiss()
        activity.dismissLoading()
        activity.userInfo?.gender = gender
        // Null, empty and any value other than "M" or "F" show the not-set text in
        // color_gray_81858f. "M" and "F" show their own labels in color_gray_e1e3e6.
        if (TextUtils.isEmpty(activity.userInfo?.gender)) {
            activity.binding.editSexView.setText(R.string.not_set_yet)
            activity.binding.editSexView.setTextColor(BizUtils.app.getColor(R.color.color_gray_81858f))
        } else if (TextUtils.equals(activity.userInfo?.gender, "M")) {
            activity.binding.editSexView.setText(R.string.zhuce_xingbie_nan)
            activity.binding.editSexView.setTextColor(BizUtils.app.getColor(R.color.color_gray_e1e3e6))
        } else if (TextUtils.equals(activity.userInfo?.gender, "F")) {
            activity.binding.editSexView.setText(R.string.zhuce_xingbie_nv)
            activity.binding.editSexView.setTextColor(BizUtils.app.getColor(R.color.color_gray_e1e3e6))
        } else {
            activity.binding.editSexView.setText(R.string.not_set_yet)
            activity.binding.editSexView.setTextColor(BizUtils.app.getColor(R.color.color_gray_81858f))
        }
        ToastUtils.showById(R.string.modify_succeed)
    }

    override fun onFailure(code: Int, message: String?, data: Any?) {
        if (activity.destroyed) {
            return
        }
        (message ?: StringUtils.getString(R.string.wangluo_wu_toast)).showToastMessage()
        activity.dismissLoading()
    }
}
