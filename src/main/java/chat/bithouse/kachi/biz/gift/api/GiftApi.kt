/*
 * Declares suspend Retrofit calls for sending gifts, fetching the user's wealth level, the gift
 * list version, the backpack, the blind-box emoji list and charge-pack data. Each call carries a
 * "host" header whose value is either "payment" or "user". All calls except getUserWealthLevel
 * return the raw ResponseBody, so callers parse those replies themselves.
 */
package chat.bithouse.kachi.biz.gift.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftWealthInfo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * sendGift posts a prepared string as the request body, and its caller builds that payload.
 */
interface GiftApi {
    //送礼物接口
    @POST("privateChat/sendGift")
    @Headers("host:payment")
    suspend fun sendGift(@Body giftParams: String): ResponseBody

    // 获取用户财富等级
    @GET("/level/getUserWealthLevelOnly")
    @Headers("host:user")
    suspend fun getUserWealthLevel(): BizInfo<BizGiftWealthInfo>

    // 获取礼物列表版本号
    @POST("/gift/getListVersion")
    @Headers("host:payment")
    suspend fun getGiftListVersion(): ResponseBody

    // 获取用户背包
    @GET("/useItem/getBackpackList")
    @Headers("host:payment")
    suspend fun getBackpackList(@Query("target") target: String): ResponseBody

    // 获取盲盒列表
    @GET("/blindBoxEmoji/list")
    @Headers("host:payment")
    suspend fun getBlindBoxEmojiList(@Query("liveid") liveId: String): ResponseBody

    // 获取充值
    @GET("/chargePack/chargePackEntrance")
    @Headers("host:payment")
    suspend fun getChargePackEntrance(): ResponseBody

    // 获取充值包信息
    @GET("/chargePack/getChargePackInfo")
    @Headers("host:payment")
    suspend fun getChargePackInfo(): ResponseBody


}
