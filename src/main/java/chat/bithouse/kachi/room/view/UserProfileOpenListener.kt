/*
 * Wraps the uid in a new BizUserInfo and shows that profile with the live id; any null in the
 * listener chain skips it.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo

/** 打开用户主页。 */
internal class UserProfileOpenListener(
    private val headerManager: RoomHeaderManager,
) : (String, String) -> Unit {
    override fun invoke(uid: String, liveId: String) {
        headerManager.listener?.roomView?.userProfileManager?.showUserProfile(
            BizUserInfo().also { it.uid = uid },
            liveId,
        )
    }
}
