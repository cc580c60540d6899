/*
 * Declares the Retrofit endpoints for fetching the app configuration and syncing a custom channel
 * code; each call carries a host header of user or passport.
 */
package chat.bithouse.kachi.biz.base.config

import chat.bithouse.kachi.biz.base.data.AppConfigInfo
import chat.bithouse.kachi.biz.base.data.BizInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AppConfigService {
    @GET("app/config")
    @Headers("host:user")
    suspend fun fetchConfig(): BizInfo<AppConfigInfo>

    /**
     * Sends channelCode as the form field customChannel in the POST body.
     */
    @FormUrlEncoded
    @POST("userInfo/syncChannel")
    @Headers("host:passport")
    suspend fun syncChannel(
        @Field("customChannel") channelCode: String
    ): BizInfo<String>
}
