/*
 * Declares Retrofit suspend endpoints for the free agent message card: restore it, fetch it
 * wrapped in BizInfo, and report that its popup was closed. Each endpoint is a POST that carries
 * the host:message header.
 */
package chat.bithouse.kachi.biz.im.repository

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.im.data.RefreshChatCard
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BizIMChatApi {

    /**
     * 恢复已删除的免费智能体消息卡片
     */
    @Headers("host:message")
    @POST("/chat/receiveRefreshFreePrivateMsg")
    suspend fun receiveRefreshFreePrivateMsg()


    /**
     * 获取已删除的免费智能体消息卡片
     */
    @Headers("host:message")
    @POST("/chat/getRefreshFreePrivateMsg")
    suspend fun getRefreshFreePrivateMsg(): BizInfo<RefreshChatCard>

    /**
     * 关闭免费弹窗回调
     */
    @Headers("host:message")
    @POST("/chat/closeFreePrivateMsgPopupCallback")
    suspend fun closeFreePrivateMsgPopupCallback(@Body params: JsonObject)

}
