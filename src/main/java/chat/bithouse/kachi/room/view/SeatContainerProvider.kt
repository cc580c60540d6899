/*
 * Looks up R.id.seat_container in the room view on every invocation rather than at construction,
 * and returns it typed as Any.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.R

/**
 * 座位容器提供者
 * 延迟获取座位容器视图
 */
class SeatContainerProvider(private val roomView: RoomView) : () -> Any {
    /**
     * 获取座位容器视图
     * @return 座位容器视图
     */
    override fun invoke(): Any {
        return roomView.findViewById(R.id.seat_container)
    }
}
