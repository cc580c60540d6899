/*
 * Declares the Retrofit endpoints the room header uses: a GET that fetches a feed's summary by
 * live id, and a form-encoded POST that closes a room.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.data.RoomInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomHeaderApi {

    @GET("/feed/getSimpleFeedInfo")
    suspend fun getSimpleFeedInfo(@Query("relateid") liveId: String?): BizInfo<RoomInfo>

    @FormUrlEncoded
    @POST("publicRoomV2/close")
    suspend fun closeRoom(@Field("liveId") liveId: String?): BizInfo<Int>
}
