/*
 * Once user info has loaded, logs a click event and asks the dialog's listener to send a gift. The
 * dialog is dismissed only if the listener returns true.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class RoomUserProfileDialogSendGiftFixedWidthClick(private val dialog: RoomUserProfileDialog) : (View) -> Unit{
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(RoomUserProfileDialogSendGiftFixedWidthClick::class.java, v)
        val userInfo = dialog.userInfo ?: return
        EventAgentWrapper.onEvent("party_info_card_click", "click_name" to "5")
        // A null listener makes this comparison false, so the unsupported-feature toast shows and
        // the dialog stays open.
        if (dialog.userProfileListener?.sendGiftTo(userInfo) == true) {
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.showText(StringUtils.getString(R.string.room_mode_unsupport_feature))
        }
    }
}
