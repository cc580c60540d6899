/*
 * Sends each text change to the view model as InputChanged, carrying the whole current text rather
 * than the changed range.
 */
package chat.bithouse.kachi.biz.im

import android.text.Editable
import android.text.TextWatcher

class BizIMChatFragment1InitializeChatTextWatcher(
    private val fragment: BizIMChatFragment1,
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.viewModel?.handleIntent(BizIMChatIntent.InputChanged(s.toString()))
    }

    /**
     * Before and after callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
