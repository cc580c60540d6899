/*
 * A tip dialog callback that follows the given user only when the dialog is confirmed. Cancelling
 * leaves the follow state as it was.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager

class FollowConfirmListener(private val userId: String) : TipDialogListener {
    override fun onCancel(dialog: TipDialog) {}

    override fun onSure(dialog: TipDialog) {
        BizUserFollowManager.follow(userId, null)
    }
}
