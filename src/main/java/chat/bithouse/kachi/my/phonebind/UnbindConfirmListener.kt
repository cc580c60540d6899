/*
 * Dialog listener for the second unlink step. Confirming dismisses the dialog, logs a tracking
 * event and then runs the supplied action; cancelling does nothing.
 */
package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener

class UnbindConfirmListener(
    private val onConfirm: () -> Unit,
) : TipDialogListener {
    override fun onCancel(dialog: TipDialog?) = Unit

    override fun onSure(dialog: TipDialog?) {
        dialog?.dismiss()
        AccountPhoneTrack.trackEvent("phone_unlink_second_click", "1100488")
        onConfirm()
    }
}
