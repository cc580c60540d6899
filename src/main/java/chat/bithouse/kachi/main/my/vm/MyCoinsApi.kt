/*
 * Declares one Retrofit suspend GET that fetches VIP info with a "host:user" header, wrapped in
 * BizInfo.
 */
package chat.bithouse.kachi.main.my.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.data.MySVIPInfo
import retrofit2.http.GET
import retrofit2.http.Headers

interface MyCoinsApi {

    //获取我的VIP信息
    @Headers("host:user")
    @GET("/vip/myVipInfo")
    suspend fun getMyVipInfo(): BizInfo<MySVIPInfo>

}
