/*
 * Pairs a room-level request outcome with the room id and source that produced it.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.room.data.RoomLevelInfo

data class RoomLikeState(
    val sourceLiveId: String,
    val source: String,
    val result: Result<RoomLevelInfo>
)
