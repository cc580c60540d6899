package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.dialog.RoomMoreDialog

/** 房间更多弹窗回调。 */
internal class RoomMoreDialogListener(
    private val headerManager: RoomHeaderManager,
    private val dialog: RoomMoreDialog,
) {
}
