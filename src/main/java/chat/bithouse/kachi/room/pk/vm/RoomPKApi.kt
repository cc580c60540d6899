/*
 * Declares the suspending Retrofit call that posts RoomPKStartParams to /room/pk/start with a host
 * header.
 */
package chat.bithouse.kachi.room.pk.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.pk.bean.RoomPKStartParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RoomPKApi {
    @POST("/room/pk/start")
    @Headers("host:promotion")
    suspend fun startPk(@Body params: RoomPKStartParams): BizInfo<Any>
}
