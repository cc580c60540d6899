/*
 * Records the click and, if the dialog has a sendHiVM, sends a hi to dialog.userId, using an empty
 * string when it is null.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomUserProfileDialogSayHiClick(private val dialog: RoomUserProfileDialog) : (View) -> Unit{
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(RoomUserProfileDialogSayHiClick::class.java, v)
        dialog.sendHiVM?.sendHi(dialog.userId.orEmpty(), null)
    }
}
