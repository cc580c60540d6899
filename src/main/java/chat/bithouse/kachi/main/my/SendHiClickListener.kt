/*
 * Sends a greeting to the profile's user through the activity's view model, if that view model
 * exists.
 */
package chat.bithouse.kachi.main.my

import android.view.View

class SendHiClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null target uid is sent as an empty string.
        activity.sendHiVM?.sendHi(activity.targetUid.orEmpty(), null)
    }
}
