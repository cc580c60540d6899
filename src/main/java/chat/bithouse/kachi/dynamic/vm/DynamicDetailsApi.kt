/*
 * Declares the Retrofit suspend calls behind a moment's detail page: fetch the moment, page
 * through its comments, post a comment and delete one. Every call sends a host:feed header and
 * gets its payload back wrapped in BizInfo.
 */
package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.dynamic.bean.CommentBean
import chat.bithouse.kachi.dynamic.bean.DeleteCommentParams
import chat.bithouse.kachi.dynamic.bean.DetailsBean
import chat.bithouse.kachi.dynamic.bean.SendCommentParams
import chat.bithouse.kachi.dynamic.bean.SendCommentResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DynamicDetailsApi {

    @Headers("host:feed")
    @GET("/moment/detail")
    suspend fun getDetails(@Query("momentId") momentId: String): BizInfo<DetailsBean>

    /**
     * offset is sent exactly as the caller passes it; nothing here tracks which page comes next.
     */
    @Headers("host:feed")
    @GET("/moment/comment/list")
    suspend fun getCommentList(
        @Query("momentId") momentId: String,
        @Query("offset") offset: Int
    ): BizInfo<CommentBean>

    /**
     * The posted comment comes back as SendCommentResult, separate from the CommentBean list type.
     */
    @Headers("host:feed")
    @POST("/moment/comment")
    suspend fun sendComment(@Body params: SendCommentParams): BizInfo<SendCommentResult>

    /**
     * The reply is typed Any, so no field of the payload is read through this declaration.
     */
    @Headers("host:feed")
    @POST("/moment/comment/delete")
    suspend fun deleteComment(@Body params: DeleteCommentParams): BizInfo<Any>

}
