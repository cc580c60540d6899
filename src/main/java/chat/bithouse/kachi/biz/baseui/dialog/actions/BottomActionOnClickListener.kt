package chat.bithouse.kachi.biz.baseui.dialog.actions

import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

/**
 * Receives the cancel entry, or any other tapped action, with the dialog that shows it.
 */
interface BottomActionOnClickListener {
    fun onCancel(dialog: BottomActionDialog)

    fun onActionClick(model: BottomActionBean?, dialog: BottomActionDialog)
}
