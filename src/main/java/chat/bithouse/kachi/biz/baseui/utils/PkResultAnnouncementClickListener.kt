/*
 * Records a click on an announcement view, then lets the callback handle the message, falling back
 * to its link on a false result.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.view.View
import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class PkResultAnnouncementClickListener(private val callback: (AnnouncementMessage) -> Boolean, private val message: AnnouncementMessage) : (View) -> Unit {
    override fun invoke(view: View) {
        // Always tracked first.
        TrackInstrument.trackViewOnClick(javaClass, view)
        if (callback.invoke(message).not()) {
            AnnouncementUtils.openAnnouncementLink(message)
        }
    }
}
