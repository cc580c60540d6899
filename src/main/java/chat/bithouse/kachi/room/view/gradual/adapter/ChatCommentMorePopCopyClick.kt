/*
 * Click handler for the copy entry of a comment's popup: it records the click for tracking,
 * dismisses the popup, then runs the supplied callback.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

import android.view.View
import android.widget.PopupWindow
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatCommentMorePopCopyClick(
    private val popupWindow: PopupWindow,
    private val callback: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(javaClass, v)
        // The popup is closed before the callback runs.
        popupWindow.dismiss()
        callback()
    }
}
