/*
 * Declares Retrofit endpoints for room tasks: one posts a task completion for a room as the
 * request body, the other gets or resets the online task by live id; both may return null level
 * info.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.data.RoomCompleteTaskParam
import chat.bithouse.kachi.room.data.RoomLevelInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomLevelApi {

    @POST("/roomTask/task/completeTaskForRoom")
    suspend fun completeRoomTask(
        @Body params: RoomCompleteTaskParam
    ): BizInfo<RoomLevelInfo?>

    @GET("/roomTask/task/getOrResetOnlineTask")
    suspend fun getOrResetOnlineTask(
        @Query("liveId") liveId: String
    ): BizInfo<RoomLevelInfo?>
}
