package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.room.dialog.RoomMicDialog

class RoomViewMicManagerAction(
    val roomView: RoomView,
    private val seatIndex: Int,
    private val micDialog: RoomMicDialog
) : () -> Unit {

    /**
     * Seated means a seat view exists for the current user's uid.
     */
    override fun invoke() {
        (roomView.seatManager?.findSeatViewByUid(BizUtils.getUid()) == null).let { isNotOnSeat ->
            val unlockRoomBossSeat = roomView.roomViewCallback?.activity?.roomInfo?.config?.unlockRoomBossSeat ?: 0
            // Missing config counts as 0; if the check returns true, neither linking nor seat
            // change happens.
            if (!RoomSeatManager.checkSvipLimit(seatIndex, unlockRoomBossSeat)) {
                // Not seated yet: link in directly; already seated: move to the chosen seat
                if (isNotOnSeat) {
                    roomView.linkManager?.linkNow(seatIndex)
                } else {
                    roomView.seatManager?.requestSeatChange(seatIndex)
                }
            }
        }
        micDialog.dismiss()
    }
}
