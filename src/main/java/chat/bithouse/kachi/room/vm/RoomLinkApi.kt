/*
 * Retrofit suspend endpoints for quitting a room, switching mic position and fetching the mic info
 * list, each wrapped in BizInfo.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomLinkApi {


    @FormUrlEncoded
    @POST("publicRoomV2/quit")
    suspend fun quitRoom(@Field("liveId") liveId: String, @Field("seq") seq: String): BizInfo<Any>

    @FormUrlEncoded
    @POST("publicRoomV2/switchMic")
    suspend fun switchMic(@Field("pos") pos: Int, @Field("linkId") linkId: String): BizInfo<Int>

    /**
     * The leading slash resolves this path from the host root, unlike the POST paths, which
     * resolve relative to the base URL.
     */
    @GET("/publicRoomV2/micInfoListWithPk")
    suspend fun getMicInfoListWithPk(@Query("liveId") liveId: String, @Query("reSync") reSync: Int): BizInfo<BizMsgLinkInfo>
}
