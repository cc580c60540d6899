package chat.bithouse.kachi.room.manager

/** Lets the gift play manager show a combo count on a seat through its [manager]. */
abstract class RoomGiftComboCallback(val manager: RoomGiftManager) {
    abstract fun showComboAnimation(count: Int, uid: String)
}

/** Gives the gift play manager the [manager] whose room view draws gift flights. */
open class RoomGiftFlyCallback(val manager: RoomGiftManager)
