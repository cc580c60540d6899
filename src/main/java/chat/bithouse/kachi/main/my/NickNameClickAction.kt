/*
 * Confirms the nickname dialog: it hides the keyboard, checks the typed name against empty input
 * and the current nickname, and, when online, sends it to profile sync, where
 * ModifyNickNameListener applies the result.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.user.BizUser
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * 编辑名字时点击确定按钮的响应，判断表单是否填写正确。
 */
class NickNameClickAction(val activity:UserEditActivity) : (View)->Unit{
    override fun invoke(view: View) {
        // The click is reported to tracking before any check runs.
        TrackInstrument.trackViewOnClick(NickNameClickAction::class.java, view)
        // The keyboard is hidden in two ways: through the window's soft input mode and through
        // hideKeyboard on the name field.
        if(activity.window != null){
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        UserEditActivity.hideKeyboard(activity, activity.modifyNameDialog?.nameEdit)
        val newName = activity.modifyNameDialog?.nameEdit?.text
        // Empty or null text only produces a toast, and the dialog stays open.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showById(R.string.user_edit_tip_name_cannot_be_empty)
        } else if (TextUtils.equals(newName.toString(), activity.userInfo?.nickname)) {
            ToastUtils.showById(R.string.user_edit_tip_name_not_modified)
        } else if (newName != null) {
            val nickname = newName.toString()
            // Connectivity is checked only after the name passes validation, so offline users
            // still see validation toasts first.
            if(!NetworkUtils.isConnected(activity)){
                ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                return
            }
            // Loading starts here, and ModifyNickNameListener dismisses it on either outcome
            // unless the activity is destroyed.
            activity.showLoading()
            val listener = ModifyNickNameListener(activity, nickname)
            val engine = BizUser.getInstance().syncProfile("nickname", nickname, listener)
            activity.addHttpEngine(engine)
        }

    }
}
