package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener

/** 退出房间二次确认回调。 */
class RoomHeaderExitListener(
    private val headerManager: RoomHeaderManager,
) : TipDialogListener {
    override fun onCancel(dialog: TipDialog) {}

    /**
     * Only confirming exits the room, and nothing happens when no listener is attached.
     */
    override fun onSure(dialog: TipDialog) {
        headerManager.listener?.exitRoom()
    }
}
