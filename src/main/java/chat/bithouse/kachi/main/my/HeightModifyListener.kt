/*
 * Handles the server's reply to a height change. On success, it stores the height and shows it on
 * the row. On failure, it toasts the server message or a fallback string. Both paths hide loading.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.user.BizUser

class HeightModifyListener(private val activity: UserEditActivity, private val height: Int) : BizUser.IRequestListener {

    override fun onSuccess(data: Any?) {
        if (activity.destroyed) {
            return
        }
        activity.dismissLoading()
        activity.userInfo?.height = height
        // For example, a height of 175 shows as "175 cm".
        activity.binding.editHeightView.text = "$height cm"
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
