/*
 * Retrofit service with one suspend GET that returns the PK FAQ config wrapped in BizInfo.
 */
package chat.bithouse.kachi.room.dialog.pk.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import retrofit2.http.GET

interface PKFaqApi {
    @GET("/feed/getPkFAQConfig")
    suspend fun getPKFaqConfig(): BizInfo<PKFaqBean>
}
