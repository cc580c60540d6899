/*
 * Declares two suspend Retrofit calls for room sharing: one posts a JSON body to fetch a batch of
 * user records, the other posts form fields to send a share message.
 */
package chat.bithouse.kachi.room.share.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface RoomShareApi {
    @Headers("host:passport")
    @POST("/userInfo/batchGetUserOnlineStatus")
    suspend fun batchGetUserInfo(@Body params: JsonObject): BizInfo<List<BizUserInfo>>

    @FormUrlEncoded
    @POST("/publicRoomV2/shareLiveMsgSend")
    suspend fun shareLiveMessage(
        @Field("liveId") liveId: String,
        @Field("from") from: String?,
        @Field("to") to: String,
    ): BizInfo<Int>
}
