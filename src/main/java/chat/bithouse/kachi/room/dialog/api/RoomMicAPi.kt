/*
 * Suspend Retrofit call that posts a form-encoded mic seat setting for a live room and seat
 * position, returning a BizInfo that wraps an Int.
 */
package chat.bithouse.kachi.room.dialog.api

import chat.bithouse.kachi.biz.base.data.BizInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RoomMicAPi {


    @FormUrlEncoded
    @POST("/publicRoomV2/micSeatSetting")
    suspend fun setMicSeat(
        @Field("liveId") liveId: String,
        @Field("pos") seatPos: Int,
        @Field("closed") closed: Int?,  //锁麦
        @Field("micOff") micOff: Int?   //禁言
    ): BizInfo<Int>

}
