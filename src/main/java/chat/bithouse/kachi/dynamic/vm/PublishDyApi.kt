/*
 * Declares a Retrofit suspending GET to /moment/checkCreate with a "feed" host header, parsed into
 * BizInfo of DynamicCheckBean.
 */
package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.dynamic.bean.DynamicCheckBean
import retrofit2.http.GET
import retrofit2.http.Headers

interface PublishDyApi {

    @GET("/moment/checkCreate")
    @Headers("host:feed")
    suspend fun checkCreate(): BizInfo<DynamicCheckBean>

}
