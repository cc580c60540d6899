/*
 * Retrofit service for call-related requests. It covers user info, screenshot, audio and stat
 * reports, starting normal or matched video and voice calls, call costs, RTC token refresh and the
 * wallet. Every method is a suspend call whose result comes wrapped in BizInfo. Every method also
 * sends a "host" header naming passport, user or payment.
 */
package chat.bithouse.kachi.video.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import chat.bithouse.kachi.video.bean.InitiateVideoCallParam
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoCallApi {

    @GET("user/getUserInfo")
    @Headers("host:passport")
    suspend fun getUserInfo(@Query("uid") uid: String): BizInfo<BizUserInfo>

    @FormUrlEncoded
    @POST("videoCallScreenshot/report")
    @Headers("host:passport")
    suspend fun reportVideoScreenshot(
        @Field("callId") callId: String,
        @Field("uid") uid: String,
        @Field("otherUid") otherUid: String,
        @Field("screenshot") screenshot: String,
        @Field("seconds") seconds: String,
        @Field("number") number: String
    ): BizInfo<Any>

    /**
     * Normal call starts return a Long, while the matched variants return a String.
     */
    @POST("videoCall/initiateVideoCall")
    @Headers("host:user")
    suspend fun initiateVideoCall(@Body body: InitiateVideoCallParam): BizInfo<Long>

    @Headers("host:user")
    @GET("videoCall/cost")
    suspend fun getVideoCallCost(@Query("uid") uid: String): BizInfo<UserCostBean>

    @Headers("host:user")
    @POST("videoCall/initiateMatchVideoCall")
    suspend fun initiateMatchVideoCall(@Body body: InitiateVideoCallParam): BizInfo<String>

    /**
     * In Retrofit a path starting with a slash resolves from the host root and drops any path
     * segment of the base URL, unlike the relative paths above.
     */
    @Headers("host:user")
    @POST("/videoCall/initiateVoiceCall")
    suspend fun initiateVoiceCall(@Body body: InitiateVideoCallParam): BizInfo<Long>


    @Headers("host:user")
    @POST("/videoCall/initiateMatchVoiceCall")
    suspend fun initiateMatchVoiceCall(@Body body: InitiateVideoCallParam): BizInfo<String>

    @Headers("host:user")
    @GET("/videoCall/voiceCost")
    suspend fun getVoiceCost(@Query("uid") uid: String): BizInfo<UserCostBean>

    @Headers("host:user")
    @GET("/videoCall/refreshCallRtcToken")
    suspend fun refreshCallRtcToken(@Query("callId") callId: String): BizInfo<String>

    @Headers("host:payment")
    @GET("pocket/getMyPocket")
    suspend fun getMyPocket(): BizInfo<WalletBean>

    /**
     * Takes an untyped JsonObject as the JSON body instead of a parameter class.
     */
    @Headers("host:passport")
    @POST("/audioCapture/report")
    suspend fun reportAudioCapture(@Body params: JsonObject): BizInfo<Any>

    @FormUrlEncoded
    @Headers("host:passport")
    @POST("/videoCallStatExtends/report")
    suspend fun reportVideoCallStat(
        @Field("uid") uid: String,
        @Field("callId") callId: String,
        @Field("otherUid") otherUid: String,
        @Field("isHideFace") isHideFace: String
    ): BizInfo<Any>

    /**
     * idList travels as one string field, not as a repeated field.
     */
    @FormUrlEncoded
    @Headers("host:passport")
    @POST("/videoCallStatExtends/judgeReport")
    suspend fun judgeReport(
        @Field("idList") idList: String,
        @Field("content") content: String,
        @Field("otherUid") otherUid: String,
        @Field("callId") callId: String
    ): BizInfo<String>

}
