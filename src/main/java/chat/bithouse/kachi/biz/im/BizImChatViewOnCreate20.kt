/*
 * Click handler for the chat view that opens the phrase list screen through the home router.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig

internal object BizImChatViewOnCreate20 : (View) -> Unit {

    override fun invoke(view: View) {
        RouterConfig.Home.openPhrasesList()
    }
}
