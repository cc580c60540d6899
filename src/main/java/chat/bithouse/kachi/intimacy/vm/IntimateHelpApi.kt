/*
 * Declares the Retrofit endpoint that fetches the intimacy FAQ configuration as a suspending GET
 * wrapped in BizInfo.
 */
package chat.bithouse.kachi.intimacy.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.intimacy.bean.IntimateHelpBean

import retrofit2.http.GET
import retrofit2.http.Headers

interface IntimateHelpApi {

    @Headers("host:passport")
    @GET("/userIntimacy/getFAQConfig")
    suspend fun getFAQConfig(): BizInfo<IntimateHelpBean>

}
