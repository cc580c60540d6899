/*
 * Stateless click handler that only records the click with TrackInstrument and sends no intent.
 */
package chat.bithouse.kachi.biz.im

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal object BizIMChatFragment1InitializeChatTrackClick : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(BizIMChatFragment1InitializeChatTrackClick::class.java, it)
    }
}
