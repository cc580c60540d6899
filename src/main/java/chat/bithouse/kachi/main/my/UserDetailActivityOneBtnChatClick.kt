/*
 * Click handler for the one-button chat. It shows a toast when the viewed user's info is hidden.
 * Otherwise it opens a chat built from the user's uid, nickname, avatar, verified flag and gender,
 * tagged "userDetail".
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import unnamed.MiscUtils

internal class UserDetailActivityOneBtnChatClick(
    private val activity: UserDetailActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.run {
            if (userInfo?.isHideInfo() == true) {
                MiscUtils.showFormattedToast(R.string.svip_qingsi_liaotian)
            } else if (userInfo != null) {
                IMChatActivityBuilder(userInfo!!.uid).also { builder ->
                    builder.userName = userInfo!!.nickname
                    builder.avatar = userInfo!!.avatar
                    builder.verified = userInfo!!.verified
                    builder.gender = userInfo!!.gender
                    builder.sourceData = "userDetail"
                }.jumpToChat(null)
            }
        }
    }
}
