/*
 * Declares Retrofit suspend endpoints, so each must be called from a coroutine. Most of them
 * return BizInfo wrapping a typed payload. Every call except getRoomGuideInfo sends a "host"
 * header naming a backend group such as payment, message, feed, user, activity or datacenter.
 * refreshUserActive declares no return type, so any body is dropped. signDaily and
 * getDailySignInfo both yield DailySignInfo.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.AppResource
import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {

    /**
     * type goes out as a query parameter, and the payload is AppResource.
     */
    @GET("/resource/listFromType")
    @Headers("host:payment")
    suspend fun listAppResources(
        @Query("type")
        type: String,
    ): BizInfo<AppResource>

    /**
     * The JsonObject body is built by the caller, so its fields are not fixed here.
     */
    @Headers("host:message")
    @POST("/chat/confirmSayHiClear")
    suspend fun confirmSayHiClear(@Body body: JsonObject): BizInfo<Any>

    /**
     * This is the only call with no host header, and both query values are required non-null
     * strings.
     */
    @GET("/roomGuide/info")
    suspend fun getRoomGuideInfo(
        @Query("triggerType")
        triggerType: String,
        @Query("taskNo")
        taskNo: String,
    ): BizInfo<RoomGuideInfo>

    /**
     * Takes no arguments, and the payload is typed Any.
     */
    @Headers("host:payment")
    @POST("/charge/abandonCharge")
    suspend fun abandonCharge(): BizInfo<Any>

    @GET("/chat/sayHiClearList")
    @Headers("host:message")
    suspend fun getSayHiClearList(): BizInfo<SayHiClearListInfo>
    //刷新用户活跃时间
    @POST("/online/refreshUserActive")
    @Headers("host:user")
    suspend fun refreshUserActive()



    //动态红点
    @GET("/moment/followRedDot")
    @Headers("host:feed")
    suspend fun getFollowRedDot(): BizInfo<DynamicFollowDotBean>

    /**
     * The payload feeds MyPageRedDotBean's game and gift dot checks.
     */
    @GET("/redDot/getMyPageRedDot")
    @Headers("host:message")
    suspend fun getMyPageRedDot(): BizInfo<MyPageRedDotBean>

    /****************** Daily Sign **************************************/
    // 签到 7天
    @Headers("host:activity")
    @POST("/dailySign/sign")
    suspend fun signDaily(@Query("uid") uid: String): BizInfo<DailySignInfo>

    //签到信息
    @Headers("host:activity")
    @GET("/dailySign/info")
    suspend fun getDailySignInfo(@Query("uid") uid: String): BizInfo<DailySignInfo>

    //签到推送开关
    @Headers("host:activity")
    @POST("/dailySign/push")
    suspend fun pushDailySign(@Query("open") open: Int): BizInfo<DailySignSign>

    /****************** Live user community info **************************************/
    //动态重置已读
    @POST("/moment/readFollow")
    @Headers("host:feed")
    suspend fun readFollow(): BizInfo<Any>

    /**
     * Like confirmSayHiClear, this call sends a raw JsonObject whose field names are set by the
     * caller.
     */
    @POST("/redDot/read")
    @Headers("host:message")
    suspend fun readRedDot(@Body body: JsonObject): BizInfo<Any>

    /**
     * Sends the caller's JsonObject to the datacenter host and leaves the result untyped.
     */
    @Headers("host:datacenter")
    @POST("/event/closeWebview")
    suspend fun closeWebview(
        @Body body: JsonObject,
    ): BizInfo<Any>

}
