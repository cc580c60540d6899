/*
 * Answers seat queries about PR mode, seat permission and room info from the seat manager's state.
 * The first two return null while no link seat listener is attached.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.utils.RoomUtils

class RoomSeatListener(private val seatManager: RoomSeatManager) : SimpleSeatListener() {
    override fun getPrMode(): Boolean? {
        val linkSeatListener = seatManager.linkSeatListener ?: return null
        return RoomUtils.isSpecialRoomType(linkSeatListener.roomView.seatManager?.roomInfo?.feed?.prMode)
    }

    override fun checkSeatAllowed(uid: String?): Boolean? {
        return seatManager.linkSeatListener?.roomView?.isSeatAllowed(uid)
    }

    override fun getRoomInfo() = seatManager.roomInfo
}
