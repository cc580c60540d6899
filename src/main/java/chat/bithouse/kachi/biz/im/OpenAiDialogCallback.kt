/*
 * Handles text returned from the AI dialog. Non-null text replaces the input field's content and
 * moves the cursor to its end.
 */
package chat.bithouse.kachi.biz.im

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding
import unnamed.DispatchRunnable5

internal class OpenAiDialogCallback(
    private val binding: BizImChatBinding,
    fragment: BizIMChatFragment1,
    private val activity: FragmentActivity,
) : (String?) -> Unit {
    override fun invoke(input: String?) {
        input?.let {
            binding.editTextInput.apply {
                setText(it)
                setSelection(length())
            }
        }
        // Posted after 100 ms on the AI button whether or not any text was returned.
        binding.ivChatAi.postDelayed(DispatchRunnable5(activity, binding, 14.toByte()), 100L)
    }
}
