/*
 * Opens a chat with the profile's user. It copies the uid, nickname, avatar, verification flag and
 * gender from the activity's loaded user info into the chat builder.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder

class ProfileLockConfirmAction(private val activity: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        // If user info has not loaded yet, nothing happens and no chat is opened.
        activity.userInfo?.let { userInfo ->
            val builder = IMChatActivityBuilder(userInfo.uid)
            builder.userName = userInfo.nickname
            builder.avatar = userInfo.avatar
            builder.verified = userInfo.verified
            builder.gender = userInfo.gender
            builder.source = "userDetail"
            builder.jumpToChat(null)
        }
    }
}
