/*
 * Retrofit interface for the red packet receive pre-check, which posts a raw JSON body.
 */
package chat.bithouse.kachi.room.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.data.RoomRedPacketCheckInfo
import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RoomRedPacketApi {

    @Headers("host:promotion")
    @POST("/redEnvelope/receivePreCheck")
    suspend fun receivePreCheck(@Body body: JsonObject): BizInfo<HashMap<String, RoomRedPacketCheckInfo.CheckMapInfo>>
}
