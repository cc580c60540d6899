/*
 * Declares suspend Retrofit GET calls that fetch a room's configuration and its feed property,
 * both keyed by relate id and wrapped in BizInfo.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.data.RoomFeedPropertyInfo
import chat.bithouse.kachi.room.data.RoomInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomApi {
    /**
     * 获取房间配置
     */
    @GET("/feed/getRoomConfig")
    suspend fun getRoomConfig(@Query("relateid") relateid: String): BizInfo<RoomInfo>

    /**
     * 获取feed的property
     */
    @GET("/feed/getFeedProperty")
    suspend fun getFeedProperty(@Query("relateid") relateid: String): BizInfo<RoomFeedPropertyInfo>
}
