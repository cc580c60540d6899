package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.biz.base.data.BizInfo

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The body is a free-form JSON object built by DynamicPermissionVM.
 */
interface DynamicPermissionApi {
    @Headers("host:feed")
    @POST("/moment/changeCommentVisible")
    suspend fun updateCommentVisible(@Body params: JsonObject): BizInfo<Any>
}
