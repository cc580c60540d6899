/*
 * Retrofit suspend endpoints for a room's gift rankings: one page of a ranking list and the
 * current user's own entry, both selected by liveId and type.
 */
package chat.bithouse.kachi.room.view.giftonline.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftListResultInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftListApi {

    /**
     * offset and num page through the list, returning at most num entries starting at offset.
     */
    @GET("publicRoomV2/rankings")
    suspend fun getGiftRankings(
        @Query("liveId") liveId: String,
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("num") num: Int
    ): BizInfo<RoomGiftListResultInfo>

    @GET("publicRoomV2/myRanking")
    suspend fun getMyGiftRanking(
        @Query("liveId") liveId: String,
        @Query("type") type: String,
    ): BizInfo<BizUserInfo>
}
