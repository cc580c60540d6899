/*
 * Retrofit service with one suspending POST to /room/refreshToken that sends RefreshTokenParams as
 * the body, carries a fixed host header and returns a BizInfo wrapping a RoomToken.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.data.RefreshTokenParams
import chat.bithouse.kachi.room.data.RoomJoinHeartInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RoomTokenApi {

    /**
     * 刷新token
     */
    @Headers("host:user")
    @POST("/room/refreshToken")
    suspend fun refreshToken(@Body p: RefreshTokenParams): BizInfo<RoomJoinHeartInfo.RoomToken>
}
