package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.dialog.RoomMoreDialog

/** 房间更多弹窗回调。 */
class RoomHeaderMoreListener(
    val headerManager: RoomHeaderManager,
    val moreDialog: RoomMoreDialog,
) {
}
