/*
 * Confirms turning AI authorization off: the settings dialog's switch is unchecked with its
 * listener detached, false is stored, the listener is re-attached, false is emitted on the shared
 * view model's flow and the click is tracked. Cancel changes nothing.
 */
package chat.bithouse.kachi.biz.im.dialog

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import unnamed.SwitchCheckedListener

class AuthorizeConfirmListener(private val dialog: BizIMAISettingDialog) : TipDialogListener {

    override fun onCancel(tipDialog: TipDialog) {
    }

    override fun onSure(tipDialog: TipDialog) {
        val b = dialog.binding ?: return
        // Detach the listener so turning the switch off does not trigger it again
        b.switchSetting.setOnCheckedChangeListener(null)
        b.switchSetting.isChecked = false
        PreferenceHelper.putBoolean("biz_im_ai_authorize", false)
        // Re-attached after the store so later user toggles reach the listener again.
        dialog.binding?.switchSetting?.setOnCheckedChangeListener(SwitchCheckedListener(dialog, 0.toByte()))

        dialog.syncVM?.eventFlow?.tryEmit(false)
        EventAgentWrapper.track("chat_message_authorize_click", "if_on" to "off")
    }
}
