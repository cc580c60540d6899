/*
 * Retrofit call that fetches the web-socket connect info from the router host, wrapped in BizInfo.
 */
package chat.bithouse.kachi.manager.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.manager.bean.WebSocketInfo

import retrofit2.http.GET
import retrofit2.http.Headers

interface WebSocketApi {

    @Headers("host:router")
    @GET("ws/connect")
    suspend fun fetchWebSocketInfo(): BizInfo<WebSocketInfo>
}
