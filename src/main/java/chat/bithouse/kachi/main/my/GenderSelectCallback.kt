/*
 * Handles a gender chosen in the modify-gender dialog by checking connectivity and then sending
 * the code to profile sync under "gender", with GenderModifyListener receiving the reply.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.user.BizUser

/**
 * 弹出更改性别对话框选择性别点击事件,只起到一个上传的功能
 */
class GenderSelectCallback(private val activity: UserEditActivity) : ModifyGenderDialog.GenderSelectListener {
    override fun selectGender(code:String){
        // When offline, only a toast is shown, and no loading or request starts.
        if(!NetworkUtils.isConnected(activity)){
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
            return
        }
        // An empty code is ignored silently.
        if(TextUtils.isEmpty(code)){
            return
        }
        activity.showLoading()
        val listener = GenderModifyListener(activity, code)
        val engine =BizUser.getInstance().syncProfile("gender", code, listener)
        activity.addHttpEngine(engine)
    }
}
