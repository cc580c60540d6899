/*
 * Click handler that logs the tap through TrackInstrument, then asks the view model for AI
 * configuration unless the fragment reports its AI dialog is already showing.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class AiConfigClickHandler(private val fragment: BizIMChatFragment1) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        if (!fragment.isAiDialogShowing()) {
            fragment.viewModel?.handleIntent(BizIMChatIntent.RequestAIConfig)
        }
    }
}
