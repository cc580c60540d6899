/*
 * Declares Retrofit calls for the interactive-message feed under the host:feed header. One call
 * reads a page by offset, tab and session number, and the other posts to create a session.
 */
package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.dynamic.bean.DynamicMessageBean
import chat.bithouse.kachi.dynamic.bean.DynamicMessageSessionBean

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DynamicMessageApi {

    @Headers("host:feed")
    @GET("/moment/interactive/list")
    suspend fun getMessageList(
        @Query("offset") offset: Int,
        @Query("tabType") tabType: String,
        @Query("sessionNo") sessionNo: String
    ): BizInfo<DynamicMessageBean>

    @Headers("host:feed")
    @POST("/moment/interactive/session")
    suspend fun createSession() : BizInfo<DynamicMessageSessionBean>

}
