/*
 * Declares one suspend Retrofit form POST that clears a room's public messages; RoomChatVM treats
 * a data value of 1 as success.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RoomChatApi {

    /**
     * @description 清屏
     * @param liveId 房间id
     */
    @FormUrlEncoded
    @POST("publicRoomV2/clearPublicMsg")
    suspend fun clearPublicMsg(@Field("liveId") liveId: String): BizInfo<Int>
}
