/*
 * Declares a suspending Retrofit POST that sends a JSON body of events and returns the parsed
 * BizInfo reply.
 */
package chat.bithouse.kachi.report.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit api.
 *
 */
internal interface ApiEventApi {

    @Headers("host:datacenter")
    @POST("/v1/events")
    suspend fun postEvents(@Body params: JsonObject): BizInfo<Any>
}
