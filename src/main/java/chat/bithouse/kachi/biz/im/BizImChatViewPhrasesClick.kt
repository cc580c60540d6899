/*
 * Click handler for the chat view that opens the phrase list screen through ARouter.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object BizImChatViewPhrasesClick : (View) -> Unit {

    override fun invoke(view: View) {
        ARouter.getInstance().build("/app/home/phrasesList").navigation()
    }
}
