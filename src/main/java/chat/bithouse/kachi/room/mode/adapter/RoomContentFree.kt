/*
 * A free-mode card: its type passes through unchanged and its item type is fixed at 1.
 */
package chat.bithouse.kachi.room.mode.adapter

class RoomContentFree(type: Int, val msg: String?, val seatIconRes: Int) :
    RoomModeEntity(type) {
    override val itemType: Int
        get() = 1
}
