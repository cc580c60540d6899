/*
 * Handles the intimacy info request for the user detail screen: failure toasts the message, and
 * data is stored on the activity and picks the call button icon from its video call state.
 */
package chat.bithouse.kachi.main.my

import androidx.annotation.DrawableRes
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo

class IntimacyInfoListener(private val activity: UserDetailActivity) : ModelRequestListener<BizImIntimacyInfo> {

    override fun onFailure(code: Int, message: String, info: BizInfo<BizImIntimacyInfo>?) {
        showToastMessage(message)
    }

    override fun onResponse(info: BizInfo<BizImIntimacyInfo>) {
        // Null data leaves the previous info and icon untouched.
        info.data?.run {
            activity.intimacyInfo = this

            // Call button icon depends on the position of the video call state
            @DrawableRes val res = when (videoCallState().ordinal) {
                0    -> R.drawable.btn_user_detail_call
                1,
                2    -> R.drawable.btn_user_detail_call_lock
                3    -> R.drawable.btn_user_detail_call_off
                else -> R.drawable.btn_user_detail_call_ban
            }
            activity.binding.goImView.setImageResource(res)
        }
    }
}
