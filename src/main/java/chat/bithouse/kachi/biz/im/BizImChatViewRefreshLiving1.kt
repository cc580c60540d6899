/*
 * View callback for the living refresh that does nothing when invoked.
 */
package chat.bithouse.kachi.biz.im

import android.view.View

internal object BizImChatViewRefreshLiving1 : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
