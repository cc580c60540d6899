/*
 * Outcome of a gift send, tagged with the caller's key for matching.
 */
package chat.bithouse.kachi.room.vm

interface RoomGiftState {
    val key: String

    class Success(override val key: String, params: SendGiftParams) : RoomGiftState

    class Fail(override val key: String, val code: Int, val reason: String) : RoomGiftState

}
