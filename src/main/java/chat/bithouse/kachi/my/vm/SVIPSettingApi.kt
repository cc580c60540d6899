/*
 * Declares the Retrofit suspend calls for reading switch states and for posting one switch change,
 * both sending the same host header.
 */
package chat.bithouse.kachi.my.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface SVIPSettingApi {
    @GET("/switch/manage/switchStatus")
    @Headers("host:user")
    suspend fun getSwitchStatus() : BizInfo<SVIPStatusBean?>

    @Headers("host:user")
    @POST("/switch/manage/switch")
    suspend fun updateSwitch(@Body param: UpdateSVIPParam) : BizInfo<Any?>
}
