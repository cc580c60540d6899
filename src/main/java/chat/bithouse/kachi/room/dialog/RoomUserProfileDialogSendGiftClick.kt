/*
 * Handles the send-gift action once the profile has loaded. The dialog's listener decides whether
 * gifting is possible, and the dialog closes only when it returns true.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomUserProfileDialogSendGiftClick(private val dialog: RoomUserProfileDialog) : (View) -> Unit{
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(RoomUserProfileDialogSendGiftClick::class.java, v)
        val userInfo = dialog.userInfo ?: return
        EventAgentWrapper.onEvent("party_info_card_click", "click_name" to "5")
        // A missing listener and a false result both reach the else branch: the dialog stays open
        // and an unsupported-feature toast shows.
        if (dialog.userProfileListener?.sendGiftTo(userInfo) == true) {
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.showText(StringUtils.getString(R.string.room_mode_unsupport_feature))
        }
    }
}
