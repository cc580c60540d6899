package chat.bithouse.kachi.room.view

/**
 * 房间聊天监听器
 * (目前为空实现)
 */
class RoomViewChatListener(val roomView: RoomView)
