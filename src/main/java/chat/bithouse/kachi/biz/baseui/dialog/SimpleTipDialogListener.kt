/*
 * Gives TipDialogListener a no-op onCancel, so subclasses override only what they need.
 */
package chat.bithouse.kachi.biz.baseui.dialog

abstract class SimpleTipDialogListener : TipDialogListener  {
    override fun onCancel(dialog: TipDialog) {
       // 默认不处理
    }

}
