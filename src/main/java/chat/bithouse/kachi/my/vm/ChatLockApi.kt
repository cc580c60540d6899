/*
 * Declares the Retrofit calls for the chat-lock page: one read of the page list and two updates
 * that each return the changed ChatLockPageInfo inside BizInfo.
 */
package chat.bithouse.kachi.my.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.my.model.ChatLockIntimacyParams
import chat.bithouse.kachi.my.model.ChatLockPageInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ChatLockApi {

    /**
     * Returns a list, one ChatLockPageInfo per entry on the page; callers pass one of these back
     * to the update calls.
     */
    @GET("callIntimacyUnlock/getPageData")
    @Headers("host:passport")
    suspend fun getPageData(): BizInfo<List<ChatLockPageInfo>>

    /**
     * The whole ChatLockPageInfo is serialised as the JSON body, so every field on it is sent, not
     * only the enabled flag.
     */
    @POST("callIntimacyUnlock/updateEnabled")
    @Headers("host:passport")
    suspend fun updateEnabled(@Body info: ChatLockPageInfo): BizInfo<ChatLockPageInfo>

    @POST("callIntimacyUnlock/updateIntimacy")
    @Headers("host:passport")
    suspend fun updateIntimacy(@Body params: ChatLockIntimacyParams): BizInfo<ChatLockPageInfo>
}
