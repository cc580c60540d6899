package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.room.manager.RoomFloatManager

class RoomViewShowRoomDisconnectError(val roomView: RoomView) : SimpleTipDialogListener() {
    /**
     * Only with an activity present: close the room first, then finish it.
     */
    override fun onSure(dialog: TipDialog?) {
        roomView.roomViewCallback?.activity?.let{
            RoomFloatManager.getInstance().closeRoom(true)
            it.finish()
        }
    }
}
