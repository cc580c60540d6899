/*
 * Retrofit declaration for posting a good-review report as a JSON body, returning a BizInfo
 * wrapper with an untyped payload.
 */
package chat.bithouse.kachi.main.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GoodReviewsApi {

    @Headers("host:message")
    @POST("/goodReputation/report")
    suspend fun reportGoodReview(@Body params: JsonObject): BizInfo<Any>
}
