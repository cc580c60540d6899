/*
 * Declares Retrofit suspend endpoints for the discover screen: tab list, per-tab user pages, new
 * users, banners and sending a hi. Each wraps its payload in BizInfo and carries a fixed host
 * header value.
 */
package chat.bithouse.kachi.main.discover.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.feed.data.DiscoverUsersInfo
import chat.bithouse.kachi.main.discover.bean.BannerBean
import chat.bithouse.kachi.main.discover.bean.SayHiResultBean
import chat.bithouse.kachi.main.discover.bean.UserListTabBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DiscoverApi {

    @GET("/home/tab/list")
    @Headers("host:passport")
    suspend fun getHomeTabList(): BizInfo<UserListTabBean>

    /**
     * Pages by offset and num; a null code leaves the query parameter out, since Retrofit skips
     * null query values.
     */
    @GET("/home/tab/index")
    @Headers("host:passport")
    suspend fun getHomeTabIndex(
        @Query("code") code: String?,
        @Query("offset") offset: Int,
        @Query("num") num: Int
    ): BizInfo<DiscoverUsersInfo>

    @GET("recommend/banners")
    @Headers("host:activity")
    suspend fun getBanners(): BizInfo<List<BannerBean>>

    /**
     * Form-encoded POST; paths without a leading slash resolve relative to the base URL's path,
     * unlike the slash-led tab paths.
     */
    @POST("chat/hi")
    @FormUrlEncoded
    @Headers("host:message")
    suspend fun sayHi(
        @Field("targetUid") targetUid: String?,
    ): BizInfo<SayHiResultBean>

    @GET("userRecommend/newUserList")
    @Headers("host:passport")
    suspend fun getNewUserList(
        @Query("offset") offset: Int,
        @Query("num") num: Int
    ): BizInfo<DiscoverUsersInfo>
}
