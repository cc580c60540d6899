/*
 * Handles the top bar's block toggle. When state is true the target user is unblocked right away.
 * Otherwise a follow-check tip is shown with both follow flags and the nickname, given a
 * TopbarBlackAction built on this activity.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.im.black.BlackReportManager

internal class UserDetailActivityTopbarBlackAction(
    private val activity: UserDetailActivity
) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        activity.run {
            if (state) {
                blackVM?.unBlackUser(targetUid)
            } else {
                BlackReportManager.showCheckFollowedTip(
                    this,
                    userInfo?.followed_me,
                    userInfo?.followed,
                    userInfo?.nickname ?: "",
                    TopbarBlackAction(this)
                )
            }
        }
    }
}
