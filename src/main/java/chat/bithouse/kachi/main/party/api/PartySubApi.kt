/*
 * Retrofit endpoint that suspends while fetching audio banners wrapped in BizInfo, sending a fixed
 * host header.
 */
package chat.bithouse.kachi.main.party.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.discover.bean.BannerBean
import retrofit2.http.GET
import retrofit2.http.Headers

interface PartySubApi {
    @Headers("host:activity")
    @GET("/Banner/audioList")
    suspend fun loadAudioBanners(): BizInfo<List<BannerBean>>
}
