/*
 * Click handler for the reply entry of a comment's popup; it tracks the click, closes the popup
 * and then calls the given callback.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

import android.view.View
import android.widget.PopupWindow
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatCommentMorePopReplyClick(
    private val popupWindow: PopupWindow,
    private val callback: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The tracking call receives this class and the clicked view.
        TrackInstrument.trackViewOnClick(javaClass, v)
        popupWindow.dismiss()
        callback()
    }
}
