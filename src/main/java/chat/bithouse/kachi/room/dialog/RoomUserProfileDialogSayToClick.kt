/*
 * Closes the dialog, logs an analytics event, then hands the loaded user info to the dialog's
 * listener.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomUserProfileDialogSayToClick(val dialog: RoomUserProfileDialog) : (View) -> Unit{
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(RoomUserProfileDialogSayToClick::class.java, v)
        dialog.dismissAllowingStateLoss()
        EventAgentWrapper.onEvent("party_info_card_click", "click_name" to "4")
        // Nothing is handed on if the profile has not loaded. The dialog is already dismissed by
        // then.
        dialog.userInfo?.let { dialog.userProfileListener?.handleUserAction(it) }
    }
}
