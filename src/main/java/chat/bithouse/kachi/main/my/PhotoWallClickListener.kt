/*
 * Opens the profile editor from the photo wall, but only on the user's own profile once user info
 * has loaded.
 */
package chat.bithouse.kachi.main.my

import android.view.View

class PhotoWallClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.isSelfProfile() && activity.userInfo != null) {
            UserEditActivity.start(activity)
        }
    }
}
