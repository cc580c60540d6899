/*
 * A host-mode card with a seat message; its item type is fixed at 2, which selects the host
 * layout.
 */
package chat.bithouse.kachi.room.mode.adapter

class RoomContentHost(
    val msg: String?,
    type: Int,
    val seatIconRes: Int,
    val seatMsg: String?
) : RoomModeEntity(type) {
    override val itemType: Int
        get() = 2
}
