/*
 * Handles the unlink tap by logging a tracking event and then showing a confirmation tip dialog
 * built from string resources.
 */
package chat.bithouse.kachi.my.phonebind

import android.content.Context
import androidx.compose.runtime.MutableState
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder

class UnlinkClickAction(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AccountPhoneTrack.trackEvent("phone_unlink_click", "1100487")
        // Confirming in the tip dialog runs this action, which sets showDialog to true; the tip
        // dialog itself only asks for confirmation.
        val showAction = ShowDialogAction(showDialog)
        val builder = TipDialogBuilder.create(context)
        builder.title = StringUtils.getString(R.string.mobile_phone_unlink_confirm)
        builder.text = StringUtils.getString(R.string.mobile_phone_unlink_doubleck)
        builder.cancelText = StringUtils.getString(R.string.xiaoxi_shanchu_quxiao)
        builder.confirmText = StringUtils.getString(R.string.xiaoxi_shanchu_queren)
        // The listener dismisses the tip dialog before it runs the action.
        builder.listener = UnbindConfirmListener(showAction)
        builder.show()
    }
}
