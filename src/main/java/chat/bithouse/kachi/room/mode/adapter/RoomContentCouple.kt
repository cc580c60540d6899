/*
 * A couple-mode card that always passes type 2 and reports item type 3.
 */
package chat.bithouse.kachi.room.mode.adapter

class RoomContentCouple(val msg: String?, val imageUrl: String, val levelImageUrl: String) :
    RoomModeEntity(2) {
    override val itemType: Int
        get() = 3
}
