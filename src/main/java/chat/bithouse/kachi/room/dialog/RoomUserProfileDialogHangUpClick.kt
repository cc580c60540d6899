/*
 * Hang-up click handler. It closes the dialog, ends the current mic link through the room's link
 * manager, and tracks a mic-off event with the party id.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogHangUpClick(private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state is saved.
        dialog.dismissAllowingStateLoss()
        // Each link in this chain is null-checked. If room pieces are missing, nothing ends, but
        // the event below is still tracked.
        dialog.userProfileListener?.manager?.listener?.roomView?.linkManager?.bizLink?.endLink()
        EventAgentWrapper.track("party_room_mic_off", "party_id" to (dialog.userProfileListener?.manager?.liveId ?: ""))
    }
}
