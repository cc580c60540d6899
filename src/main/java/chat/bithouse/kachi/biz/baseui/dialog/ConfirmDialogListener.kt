/*
 * Callbacks for the two ConfirmDialog buttons. Each receives the dialog, which closes itself right
 * after the call returns.
 */
package chat.bithouse.kachi.biz.baseui.dialog

interface ConfirmDialogListener {
    fun onConfirm(confirmDialog: ConfirmDialog)
    fun onCancel(confirmDialog: ConfirmDialog)
}
