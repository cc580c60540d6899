/*
 * Retrofit call that fetches one page of a room's operation log by live id, offset and page size,
 * wrapped in BizInfo.
 */
package chat.bithouse.kachi.room.record.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.record.bean.RoomRecordBean
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomRecordApi {
    @GET("/publicRoomV2/roomOpLog")
    suspend fun getRoomOpLog(
        @Query("liveid") liveid: String,
        @Query("offset") offset: Int,
        @Query("num") num: Int
    ): BizInfo<RoomRecordBean>
}
