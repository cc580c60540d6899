/*
 * Click handler that opens GenderVerifyDialog with the viewed user's avatar and gender, using
 * empty strings when userInfo or those fields are null.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.baseui.dialog.GenderVerifyDialog

internal class UserDetailActivityGenderVerifyClick(
    private val activity: UserDetailActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.run {
            GenderVerifyDialog().apply {
                avatarUrl = userInfo?.avatar ?: ""
                gender = userInfo?.gender ?: ""
            }.commitFragment(supportFragmentManager, null)
        }
    }
}
