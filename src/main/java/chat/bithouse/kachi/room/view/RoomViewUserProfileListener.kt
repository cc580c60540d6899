package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.room.dialog.invite.RoomInviteSpeakDialog

/**
 * 用户资料监听器
 *
 * 处理邀请上麦等用户操作。
 */
class RoomViewUserProfileListener(val roomView: RoomView) {

    /**
     * 邀请上麦
     *
     * 弹出邀请上麦对话框，并传入当前可用空麦位列表，用户选择麦位后发起邀请。
     *
     * @param userId 被邀请用户ID。
     */
    fun displayApplyInviteDialog(userId: String?) {
        // Without a user id, no dialog is shown.
        userId ?: return

        val inviteSpeakDialog = RoomInviteSpeakDialog()
        inviteSpeakDialog.invitedUserId = userId
        // 收集当前房间里可用的空麦位列表（未被占用且非关闭状态）
        val emptySeats = mutableListOf<Int>()
        val seatManager = roomView.seatManager
        if (seatManager != null) {
            var list: List<RoomLinkSeatView> = seatManager.seatViews
            // 过滤已占用麦位
            list = list.filterNot { it.model?.content?.guest_user != null }
            // 过滤关闭麦位
            list = list.filter { it.model?.isClosed() == false }
            // 收集麦位位置
            for (seatView in list) {
                emptySeats.add(seatView.seatPosition)
            }
        }
        // Without a seat manager the list stays empty, but the dialog still opens.
        inviteSpeakDialog.seats = emptySeats

        inviteSpeakDialog.onSeatSelected = { uid, seatNumber ->
            roomView.linkManager?.bizLink?.assignLinkIn(seatNumber, uid)
        }
        showSafely(inviteSpeakDialog, roomView.fragmentManager, "RoomInviteSpeakDialog")
    }
}
