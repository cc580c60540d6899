/*
 * Confirm handler for a tip dialog: pressing sure follows targetUid through BizUserFollowManager
 * with a null second argument, while cancel does nothing.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager

class OnFollowClickedListener(
    private val targetUid: String
) : TipDialogListener {
    override fun onCancel(dialog: TipDialog?) {
        // no impl
    }

    override fun onSure(dialog: TipDialog) {
        BizUserFollowManager.follow(targetUid, null)
    }
}
