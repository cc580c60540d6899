/*
 * Callbacks for TipDialog's two buttons; each receives the dialog so the handler can close or
 * change it.
 */
package chat.bithouse.kachi.biz.baseui.dialog

interface TipDialogListener {
    fun onSure(dialog: TipDialog)
    fun onCancel(dialog: TipDialog)
}
