/*
 * A room-info load result: either the RoomInfo or a failure code and message.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.room.data.RoomInfo

sealed interface RoomInfoState {
    class Success(val roomInfo: RoomInfo) : RoomInfoState
    class Fail(val code: Int, val message: String) : RoomInfoState
}
