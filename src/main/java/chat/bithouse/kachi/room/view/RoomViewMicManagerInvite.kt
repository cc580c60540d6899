package chat.bithouse.kachi.room.view

import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.room.dialog.RoomInviteDialog
import chat.bithouse.kachi.room.dialog.RoomMicDialog

class RoomViewMicManagerInvite(
    private val fragmentManager: FragmentManager,
    private val micDialog: RoomMicDialog,
    val roomView: RoomView,
    private val seatIndex: Int
) : () -> Unit {

    override fun invoke() {
        RoomInviteDialog().apply {
            // Falls back to an empty room id without an activity.
            roomId = roomView.roomViewCallback?.activity?.liveId ?: ""
            onInviteListener = InviteUserToSeatCallback(roomView, seatIndex)
            // Current seat occupants; empty when there is no seat manager.
            invitedUsers = roomView.seatManager?.seatUsers ?: emptyList()
            show(this@RoomViewMicManagerInvite.fragmentManager, "RoomInviteDialog")
            micDialog.dismiss()
        }
    }
}
