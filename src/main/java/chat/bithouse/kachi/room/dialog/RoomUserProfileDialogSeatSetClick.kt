/*
 * Seat-setting click handler that takes a user off the mic and then always dismisses the dialog.
 */
package chat.bithouse.kachi.room.dialog

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogSeatSetClick(private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // This is true only when the viewer has link_invite permission and is viewing their own
        // profile. Then their own link ends and a mic-off event is tracked.
        val shouldEndLink = dialog.userProfileListener?.hasPermission("link_invite") ?: false
                && TextUtils.equals(BizUtils.getUid(), dialog.userId)
        if (shouldEndLink) {
            dialog.userProfileListener?.manager?.listener?.roomView?.linkManager?.bizLink?.endLink()
            EventAgentWrapper.track("party_room_mic_off", "party_id" to (dialog.userProfileListener?.manager?.liveId ?: ""))
        } else {
            // In every other case the listener closes the target's seat link, and a null userId is
            // passed as an empty string.
            dialog.userProfileListener?.closeLinkOnSeat(dialog.userId.orEmpty())
        }
        dialog.dismissAllowingStateLoss()
    }
}
