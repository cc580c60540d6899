/*
 * Declares the form-encoded POST call that switches a public room's mode, sending mode, seatNum
 * and liveId and returning a BizInfo wrapper.
 */
package chat.bithouse.kachi.room.mode.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RooModeApi {

    @FormUrlEncoded
    @POST("/publicRoomV2/switchMode")
    suspend fun switchMode(
        @Field("mode") mode: String?,
        @Field("seatNum") seatNum: Int,
        @Field("liveId") liveId: String
    ): BizInfo<Any>
}
