/*
 * Declares suspend Retrofit POST calls that follow or unfollow a room, each sending a caller-built
 * Gson JsonObject body and returning an untyped BizInfo.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface RoomFollowApi {
    /**
     * 取消关注房间
     */
    @POST("/roomFollow/cancel")
    suspend fun cancel(@Body params: JsonObject): BizInfo<Any>

    /**
     * 关注房间
     */
    @POST("/roomFollow/add")
    suspend fun add(@Body params: JsonObject): BizInfo<Any>
}
