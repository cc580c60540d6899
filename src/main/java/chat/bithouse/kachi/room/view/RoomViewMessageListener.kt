package chat.bithouse.kachi.room.view

/**
 * 房间消息监听器
 * (目前为空实现)
 */
class RoomViewMessageListener(val roomView: RoomView)
