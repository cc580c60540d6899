/*
 * Handles the close-room tip dialog: cancel does nothing; confirm closes the room via
 * RoomFloatManager and finishes the host activity, only if the view callback supplies one.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.room.manager.RoomFloatManager

class CloseRoomConfirmListener(private val roomView: RoomView) : TipDialogListener {
    override fun onCancel(dialog: TipDialog?) {

    }

    override fun onSure(dialog: TipDialog?) {
        roomView.roomViewCallback?.activity?.let{
            RoomFloatManager.getInstance().closeRoom(true)
            it.finish()
        }
    }
}
