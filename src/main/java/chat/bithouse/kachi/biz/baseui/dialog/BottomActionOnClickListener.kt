/*
 * Callback for a tap on one bottom-sheet action, receiving both the tapped entry and the dialog
 * that shows it.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

interface BottomActionOnClickListener {
    fun onItemClick(bean: BottomActionBean, dialog: BottomActionDialog)
}
