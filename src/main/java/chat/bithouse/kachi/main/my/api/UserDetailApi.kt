/*
 * Declares Retrofit suspend endpoints for pinning or unpinning a moment by id, reading gift wall
 * data for a uid, and querying decoration info. Each call sets a "host" header naming its backend.
 */
package chat.bithouse.kachi.main.my.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.data.GiftWallInfo
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserDetailApi {
    /**
     * Form-encoded POST sends the id as a body field, not a query parameter.
     */
    @FormUrlEncoded
    @POST("/moment/cancelTop")
    @Headers("host:feed")
    suspend fun cancelTopMoment(@Field("id") id: String): BizInfo<Any>

    @FormUrlEncoded
    @POST("/moment/top")
    @Headers("host:feed")
    suspend fun topMoment(@Field("id") id: String): BizInfo<Any>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, unlike
     * the absolute paths used elsewhere.
     */
    @GET("GiftWall/info")
    @Headers("host:activity")
    suspend fun getGiftWallInfo(
        @Query("uid") uid: String
    ): BizInfo<GiftWallInfo>

    @GET("GiftWall/board")
    @Headers("host:activity")
    suspend fun getGiftWallBoard(
        @Query("uid") uid: String
    ): BizInfo<GiftWallInfo>

    /**
     * Returns the raw ResponseBody, so callers parse it themselves and must close it.
     */
    @GET("/decorationWall/userDecorationInfo")
    @Headers("host:payment")
    suspend fun getUserDecorationInfo(
        @Query("type") type: Int,
        @Query("queryUid") queryUid: String,
        @Query("limit") limit: Int,
        @Query("showNotOwned") showNotOwned: Int
    ): ResponseBody
}
