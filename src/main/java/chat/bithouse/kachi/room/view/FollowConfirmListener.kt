/*
 * Confirming the follow prompt calls RoomFollowVM.follow for targetId on the header manager's
 * follow view model. The confirmation is dropped when that model is null, and cancelling does
 * nothing.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.room.vm.RoomFollowVM

/** 关注二次确认弹窗的“确定”回调。 */
internal class FollowConfirmListener(
    private val headerManager: RoomHeaderManager,
    private val targetId: String,
) : TipDialogListener {
    override fun onCancel(dialog: TipDialog) {}

    override fun onSure(dialog: TipDialog) {
        headerManager.followVM?.let { RoomFollowVM.follow(it, targetId) }
    }
}
