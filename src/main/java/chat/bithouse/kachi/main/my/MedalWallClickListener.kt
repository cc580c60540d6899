/*
 * Launches the medal wall screen for the user shown in the profile, passing the target uid and
 * nickname.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.main.my.activity.MedalWallActivity

class MedalWallClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        MedalWallActivity.start(
            activity,
            activity.targetUid,
            activity.userInfo?.nickname.orEmpty()
        )
    }
}
