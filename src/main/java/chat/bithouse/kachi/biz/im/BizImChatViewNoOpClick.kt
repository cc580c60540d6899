/*
 * Click handler for the chat view that does nothing when invoked.
 */
package chat.bithouse.kachi.biz.im

import android.view.View

internal object BizImChatViewNoOpClick : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
