package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener

/** 下线房间的确认弹窗回调。 */
class RoomHeaderPreOfflineListener(
    private val headerManager: RoomHeaderManager,
) : TipDialogListener {
    override fun onCancel(dialog: TipDialog) {}

    override fun onSure(dialog: TipDialog) {
        // Does nothing without headerVM. The room URL falls back to empty when no listener is set.
        headerManager.headerVM?.closeRoom(headerManager.listener?.roomUrl ?: "")
    }
}
