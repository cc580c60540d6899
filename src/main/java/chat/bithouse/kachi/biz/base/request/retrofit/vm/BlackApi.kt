package chat.bithouse.kachi.biz.base.request.retrofit.vm

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 加黑用户、取消加黑的接口
 */

interface BlackApi {
    // 加黑
    @FormUrlEncoded
    @Headers("host:passport")
    @POST("/blocked/add")
    suspend fun blockUser(@Field("uid") uid: String)

    // 取消加黑
    @FormUrlEncoded
    @Headers("host:passport")
    @POST("/blocked/cancel")
    suspend fun unBlockUser(@Field("uid") uid: String)
}
