/*
 * Click handler pairing one message with one callback: the tap is logged, and the message link
 * opens unless the callback returns true.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.view.View
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class LuckyBagChatAnnouncementClickListener(private val callback: (AnnouncementMessage) -> Boolean, private val message: AnnouncementMessage) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // The link is the fallback.
        if (callback.invoke(message).not()) {
            AnnouncementUtils.openAnnouncementLink(message)
        }
    }
}
