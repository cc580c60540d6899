/*
 * Declares one Retrofit suspend endpoint that fetches a one-time-view image by its viewId query
 * parameter, with the host header message.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.BizImSnapshotImageBean

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ImSnapshotApi {

    @Headers("host:message")
    @GET("/oneTimeView/view")
    suspend fun getSnapshotImage(@Query("viewId") viewId: String): BizInfo<BizImSnapshotImageBean>

}
