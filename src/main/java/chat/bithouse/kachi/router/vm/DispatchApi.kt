/*
 * Retrofit declaration that posts an enter-game report with a JSON body, sent with the literal
 * header "host:game".
 */
package chat.bithouse.kachi.router.vm

import chat.bithouse.kachi.biz.base.data.BizInfo

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DispatchApi {
    @Headers("host:game")
    @POST("/cp/enterGameReport")
    suspend fun reportEnterGame(@Body params: JsonObject): BizInfo<Any>
}
