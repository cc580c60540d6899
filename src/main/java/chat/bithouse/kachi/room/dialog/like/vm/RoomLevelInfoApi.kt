/*
 * Retrofit endpoint that fetches a room's level and task info, passing liveId as a query
 * parameter; it is suspend, so callers must be in a coroutine.
 */
package chat.bithouse.kachi.room.dialog.like.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.data.RoomLevelTaskInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomLevelInfoApi {
    @GET("/roomLevel/level/getLevelAndTasksInfo")
    suspend fun getLevelAndTasksInfo(@Query("liveId") liveId: String): BizInfo<RoomLevelTaskInfo>
}
