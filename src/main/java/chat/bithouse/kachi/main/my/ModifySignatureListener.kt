/*
 * Handles the reply to a signature change: success toasts, closes loading and the sign dialog,
 * then records newSignature in userInfo and passes it to updateSign. Failure toasts and closes
 * loading.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.user.BizUser

/**
 * 修改签名回调
 */
class ModifySignatureListener(val activity:UserEditActivity, val newSignature: String): BizUser.IRequestListener{
    override fun onSuccess(data: Any?) {

        // All work is skipped once the activity's destroyed flag is set.
        if (activity.destroyed){
            return
        }

        ToastUtils.showById(R.string.modify_succeed)
        activity.dismissLoading()
        activity.modifySignDialog?.dismiss()
        // If userInfo is null, this assignment is skipped, but updateSign still receives the new
        // text.
        activity.userInfo?.signature = newSignature
        activity.updateSign(newSignature)
    }

    override fun onFailure(code: Int, msg: String?, data: Any?) {
        if (activity.destroyed){
            return
        }
        // A null msg shows the network-error string, and the sign dialog is left open.
        showToastMessage(msg ?: StringUtils.getString(R.string.wangluo_wu_toast))
        activity.dismissLoading()
    }
}
