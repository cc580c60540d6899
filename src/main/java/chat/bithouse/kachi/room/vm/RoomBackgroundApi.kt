/*
 * Declares one suspend Retrofit form POST that sends a live id and an image address as a custom
 * room background, returning an Int in BizInfo.
 */
package chat.bithouse.kachi.room.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RoomBackgroundApi {
    /**
     * 上传自定义背景
     * @param liveId 房间id
     * @param customBgImg 上传的图片地址
     */
    @FormUrlEncoded
    @POST("personalRoom/uploadCustomBgImg")
    suspend fun uploadCustomBgImg(
        @Field("liveId") liveId: String,
        @Field("customBgImg") customBgImg: String
    ): BizInfo<Int>
}
