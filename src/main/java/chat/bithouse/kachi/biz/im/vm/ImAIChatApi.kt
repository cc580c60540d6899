/*
 * Declares Retrofit suspend endpoints for the AI assistant, each sending a host header of message.
 * One posts reply parameters to get a reply, and the other fetches the assistant configuration;
 * both results come wrapped in BizInfo.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.BizIMAIAssistantConfig
import chat.bithouse.kachi.biz.im.data.BizIMAIReplyInfo
import chat.bithouse.kachi.biz.im.data.BizIMReplyParams

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ImAIChatApi {

    @Headers("host:message")
    @POST("/llm/chat")
    suspend fun sendChat(@Body params: BizIMReplyParams): BizInfo<BizIMAIReplyInfo>

    @Headers("host:message")
    @GET("/llm/assistantConfig")
    suspend fun getAssistantConfig(): BizInfo<BizIMAIAssistantConfig>
}
