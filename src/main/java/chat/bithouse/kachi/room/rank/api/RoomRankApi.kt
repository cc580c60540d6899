/*
 * Declares the Retrofit GET for room heat rankings: a suspend call that sends liveId, type and
 * secondaryType as query parameters and returns the result wrapped in BizInfo.
 */
package chat.bithouse.kachi.room.rank.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.rank.bean.RoomRankResult
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomRankApi {

    /**
     * 房间排行榜
     */
    @GET("publicRoomV2/heatRankings")
    suspend fun getRoomRankings(@Query("liveId") liveId: String,
                                @Query("type") type: String,
                                @Query("secondaryType") secondaryType: String): BizInfo<RoomRankResult>
}
