/*
 * Callback for the AI dialog's input request. It copies any given text into the chat input box,
 * then opens the soft keyboard on that box.
 */
package chat.bithouse.kachi.biz.im

import android.app.Activity
import chat.bithouse.kachi.lib.utils.Utils

internal class BizImChatViewOpenAiDialogInput(
    private val view: BizImChatView,
    private val activity: Activity
) : (String?) -> Unit {

    companion object {

        fun showInputKeyboard(context: Activity, view: BizImChatView) {
            Utils.showSoftInput(context, view.binding.editTextInput)
        }
    }

    override fun invoke(text: String?) {
        text?.let {
            view.binding.editTextInput.setText(it)
            // Puts the cursor after the copied text.
            view.binding.editTextInput.setSelection(it.length)
        }

        // The keyboard opens after a 100 ms post on ivChatAi rather than at once. A null text
        // still opens the keyboard on whatever the box already holds.
        view.binding.ivChatAi.postDelayed({ showInputKeyboard(activity, view) }, 100)
    }
}
