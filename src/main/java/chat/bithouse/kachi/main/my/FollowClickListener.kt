/*
 * Forwards any view click to the profile activity's follow handler and ignores the clicked view.
 */
package chat.bithouse.kachi.main.my

import android.view.View

class FollowClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onFollowClicked()
    }
}
