/*
 * Applies the reply to a nickname change: success stores the name in userInfo and the name view,
 * closes the name dialog and loading, and toasts. Failure toasts the error and closes loading.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.user.BizUser

class ModifyNickNameListener(val activity: UserEditActivity, val newNickname: String) : BizUser.IRequestListener {
    override fun onSuccess(data: Any?) {

        // Both callbacks return early once the activity's destroyed flag is set, so no views are
        // touched after that.
        if (activity.destroyed){
            return
        }
        activity.userInfo?.nickname = newNickname
        activity.binding.editNameView.text = newNickname
        activity.modifyNameDialog?.dismiss()
        activity.dismissLoading()
        ToastUtils.showById(R.string.modify_succeed)
    }

    override fun onFailure(code: Int, msg: String?, data: Any?) {
        if (activity.destroyed){
            return
        }
        // A null msg falls back to the network-error string, and the name dialog stays open.
        showToastMessage(msg ?: StringUtils.getString(R.string.wangluo_wu_toast))
        activity.dismissLoading()
    }
}
