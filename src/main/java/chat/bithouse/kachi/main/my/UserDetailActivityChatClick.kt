/*
 * Click handler that opens a chat with the viewed user, or shows a toast instead when that user's
 * info is hidden.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import unnamed.MiscUtils

internal class UserDetailActivityChatClick(
    private val activity: UserDetailActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.run {
            if (userInfo?.isHideInfo() == true) {
                MiscUtils.showFormattedToast(R.string.svip_qingsi_liaotian)
            } else {
                // When userInfo is null nothing happens; otherwise the builder is filled from this
                // one snapshot, tagged with source "userDetail", and opened.
                userInfo?.let {
                    IMChatActivityBuilder(it.uid).also { builder ->
                        builder.userName = it.nickname
                        builder.avatar = it.avatar
                        builder.verified = it.verified
                        builder.gender = it.gender
                        builder.sourceData = "userDetail"
                    }.jumpToChat(null)
                }
            }
        }
    }
}
