package chat.bithouse.kachi.room.view

/**
 * 房间编辑输入监听器
 * (目前为空实现)
 */
class RoomViewEditInputListener(val roomView: RoomView)
