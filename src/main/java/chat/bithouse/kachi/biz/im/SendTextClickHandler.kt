/*
 * Click handler that logs the tap, then sends the input box text as a SendText intent with a null
 * second argument. Leading and trailing characters at or below a space are trimmed first.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding
import com.tordenix.rum.android.sdk.track.TrackInstrument

class SendTextClickHandler(
    private val fragment: BizIMChatFragment1,
    private val binding: BizImChatBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        fragment.viewModel?.let { vm ->
            vm.handleIntent(BizIMChatIntent.SendText(binding.editTextInput.text.toString().trim { it <= ' ' }, null))
        }
    }
}
