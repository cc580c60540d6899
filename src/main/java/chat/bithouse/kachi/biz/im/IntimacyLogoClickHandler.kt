/*
 * Click handler that logs the tap through TrackInstrument, then sends IntimacyLogoClicked to the
 * view model when one exists.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

class IntimacyLogoClickHandler(private val fragment: BizIMChatFragment1) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        fragment.viewModel?.handleIntent(BizIMChatIntent.IntimacyLogoClicked)
    }
}
