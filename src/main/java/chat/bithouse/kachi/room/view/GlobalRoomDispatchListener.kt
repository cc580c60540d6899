package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.dispatch.GlobalDispatchManager

/**
 * 房间全局事件分发监听器
 * (目前为空实现)
 */
class GlobalRoomDispatchListener(val roomView: RoomView) : GlobalDispatchManager.RoomListener
