/*
 * Retrofit declarations that read and set the chat, video-call and voice-call switches on the
 * message host; the POST sends each switch as a form field, and Retrofit leaves out any field
 * passed as null.
 */
package chat.bithouse.kachi.my.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChatSwitchApi {
    @Headers("host:message")
    @GET("/loveMatchmaking/getSwitch")
    suspend fun getSwitch(): BizInfo<ChatSwitchApiBean>

    @Headers("host:message")
    @FormUrlEncoded
    @POST("/loveMatchmaking/switch")
    suspend fun updateSwitch(
        @Field("chat") chat: Int?,
        @Field("videoCall") videoCall: Int?,
        @Field("voiceCall") voiceCall: Int?,
    ): BizInfo<Int>
}
