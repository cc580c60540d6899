/*
 * Handles the reply to a weight change: success closes loading, stores newWeight in userInfo,
 * updates the weight label and toasts. Failure toasts and closes loading.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.user.BizUser

/**
 * 发送修改体重的请求时，本类实现了修改成功和修改失败时的具体操作
 */
class ModifyWeightListener(val activity:UserEditActivity, val newWeight:Int):  BizUser.IRequestListener{
    override fun onSuccess(data: Any?) {

        // Nothing runs once the activity's destroyed flag is set.
        if (activity.destroyed){
            return
        }

        activity.dismissLoading()
        activity.userInfo?.weight = newWeight
        // The label is the integer followed by " kg", so 65 becomes "65 kg".
        activity.binding.editWeightView.text = newWeight.toString()+" kg"
        ToastUtils.showById(R.string.modify_succeed)
    }

    override fun onFailure(code: Int, msg: String?, data: Any?) {
        if (activity.destroyed){
            return
        }
        // On failure, userInfo and the label keep their old values, and a null msg shows the
        // network-error string.
        showToastMessage(msg ?: StringUtils.getString(R.string.wangluo_wu_toast))
        activity.dismissLoading()
    }
}
