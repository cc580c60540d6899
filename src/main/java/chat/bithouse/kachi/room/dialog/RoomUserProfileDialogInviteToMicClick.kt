/*
 * Closes the dialog, logs two analytics events and asks the dialog's listener to invite the shown
 * user to the mic.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomUserProfileDialogInviteToMicClick(private val dialog: RoomUserProfileDialog) : (View) -> Unit{
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(RoomUserProfileDialogInviteToMicClick::class.java, v)
        dialog.dismissAllowingStateLoss()
        EventAgentWrapper.onEvent("party_info_card_click", "click_name" to "6")
        dialog.userProfileListener?.inviteToMic(dialog.userInfo?.uid)
        // The invite receives userInfo's uid, which can be null. This event uses dialog.userId
        // instead and sends an empty string when it is null.
        EventAgentWrapper.onEvent("data_card_invite_mic_click", "invited_user_id" to (dialog.userId ?: ""))
    }
}
