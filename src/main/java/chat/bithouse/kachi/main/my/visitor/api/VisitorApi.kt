/*
 * Declares Retrofit suspend calls to the visitor endpoints. Each call sends the same host header.
 * The two record queries page by uid, offset and count, and return a wrapped visitor list.
 */
package chat.bithouse.kachi.main.my.visitor.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.visitor.data.VisitorLogListResultInfo
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface VisitorApi {
    @Headers("host:passport")
    @GET("visitor/getMyVisitorRecord")
    suspend fun getMyVisitorRecord(
        @Query("uid") uid: String,
        @Query("offset") offset: Int,
        @Query("num") num: Int
    ): BizInfo<VisitorLogListResultInfo>


    /**
     * Reports a single visit from the visitor id to the interviewee id. It declares no return
     * value, so callers get nothing back.
     */
    @Headers("host:passport")
    @GET("/visitor/visitReport")
    suspend fun visitReport(
        @Query("visitor") visitor: String,
        @Query("interviewee") interviewee: String
    )


    @Headers("host:passport")
    @GET("visitor/getVisitRecord")
    suspend fun getVisitRecord(
        @Query("uid") uid: String,
        @Query("offset") offset: Int,
        @Query("num") num: Int
    ): BizInfo<VisitorLogListResultInfo>
}
