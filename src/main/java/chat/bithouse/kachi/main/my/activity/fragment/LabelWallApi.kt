/*
 * Declares the two suspend Retrofit calls the label wall needs: one loads a page of a user's tag
 * board by uid and offset, the other sends a tag wear request; both return BizInfo.
 */
package chat.bithouse.kachi.main.my.activity.fragment

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.activity.fragment.bean.LabelWallBean
import chat.bithouse.kachi.main.my.activity.fragment.bean.LabelWallUseTagParam

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LabelWallApi {
    @GET("/userTag/userTagBoard")
    @Headers("host:passport")
    suspend fun getUserTagBoard(
        @Query("queryUid") queryUid: String,
        @Query("offset") offset: Int
    ): BizInfo<LabelWallBean>

    /**
     * The POST body is a LabelWallUseTagParam, and the response payload is left untyped as Any.
     */
    @Headers("host:passport")
    @POST("/userTag/useTagByUid")
    suspend fun useTag(@Body params: LabelWallUseTagParam): BizInfo<Any>
}
