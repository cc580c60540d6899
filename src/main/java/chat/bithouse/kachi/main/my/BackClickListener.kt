/*
 * Closes the profile activity by calling finish whenever the bound view is clicked.
 */
package chat.bithouse.kachi.main.my

import android.view.View

class BackClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
