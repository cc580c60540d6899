/*
 * Opens the remark dialog for the target user, prefilled with the current remark or "" if none. A
 * successful edit reloads the user info.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.im.dialog.ModifyRemarkDialog

internal class UserDetailActivityTopbarRemarkAction(
    private val activity: UserDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.run {
            ModifyRemarkDialog().apply {
                userId = targetUid
                remark = userInfo?.relationRemark ?: ""
                // this@run is needed because inside apply, this is the dialog, not the activity.
                onModifySuccess = UserDetailActivityRemarkCallback(this@run)
            }.commitFragment(supportFragmentManager, null)
        }
    }
}
