/*
 * View callback for the living refresh that does nothing when invoked.
 */
package chat.bithouse.kachi.biz.im

import android.view.View

internal object BizImChatViewLivingNoOpClick : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
