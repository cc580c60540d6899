/*
 * Declares Retrofit suspend endpoints used to send one-time-view images. One fetches temporary OSS
 * credentials with the host header feed, and the other creates view records for uploaded paths
 * with the host header message.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.BizImSnapshotCreate
import chat.bithouse.kachi.biz.im.data.BizImSnapshotInfo
import chat.bithouse.kachi.biz.updownload.data.BizOssAuthInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ImChatApi {

    @Headers("host:feed")
    @GET("/oss/getAuthInfo4Private")
    suspend fun getOssAuthInfo(): BizInfo<BizOssAuthInfo>

    @Headers("host:message")
    @POST("/oneTimeView/create")
    suspend fun createSnapshot(@Body params: BizImSnapshotCreate): BizInfo<List<BizImSnapshotInfo>>

}
