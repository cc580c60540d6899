/*
 * Click handler that opens the dynamic post screen through RouterConfig, passing the activity with
 * the values 101 and 2 as given.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig

internal class UserDetailActivityPublishDynamicClick(
    private val activity: UserDetailActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        RouterConfig.Dynamic.openDynamicPost(activity, 101, 2)
    }
}
