/*
 * Room property outcome: Success holds nullable info; Fail holds nothing.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.room.data.RoomFeedPropertyInfo

sealed interface RoomPropertyState {
    class Success(val info: RoomFeedPropertyInfo?) : RoomPropertyState
    class Fail : RoomPropertyState
}
