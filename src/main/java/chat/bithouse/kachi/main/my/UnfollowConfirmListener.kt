/*
 * A tip dialog callback that unfollows the given user only when the dialog is confirmed.
 * Cancelling does nothing.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.user.manager.BizUserFollowManager

class UnfollowConfirmListener(private val userId: String) : TipDialogListener {
    override fun onCancel(dialog: TipDialog) {}

    override fun onSure(dialog: TipDialog) {
        BizUserFollowManager.unfollow(userId)
    }
}
