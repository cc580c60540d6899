/*
 * Runnable that reveals the given chat card text view by making it visible when it runs.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class BizImChatViewShowChatCardFloatAnim(
    private val textView: AppCompatTextView
) : Runnable {

    override fun run() {
        textView.visibility = View.VISIBLE
    }
}
