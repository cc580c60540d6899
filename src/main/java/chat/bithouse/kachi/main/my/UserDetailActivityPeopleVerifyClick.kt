/*
 * Click handler that opens PeopleVerifyDialog prefilled with the viewed user's avatar, nickname,
 * gender and age, each falling back to an empty string when missing.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.baseui.dialog.PeopleVerifyDialog

internal class UserDetailActivityPeopleVerifyClick(
    private val activity: UserDetailActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.run {
            PeopleVerifyDialog().apply {
                avatarUrl = userInfo?.avatar ?: ""
                name = userInfo?.nickname ?: ""
                gender = userInfo?.gender ?: ""
                // Age is turned into text, so a null age or userInfo gives "".
                age = "${userInfo?.age ?: ""}"
            }.commitFragment(supportFragmentManager, null)
        }
    }
}
