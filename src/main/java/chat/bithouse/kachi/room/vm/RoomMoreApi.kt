/*
 * Retrofit interface that posts a form-encoded liveId to the clear-gift endpoint and returns a
 * BizInfo wrapping an Int.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RoomMoreApi {

    @FormUrlEncoded
    @POST("/publicRoomV2/clearGift")
    suspend fun clearGift(
        @Field("liveId") liveId: String
    ): BizInfo<Int>

}
