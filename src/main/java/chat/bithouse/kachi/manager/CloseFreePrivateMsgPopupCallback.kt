/*
 * Tells the server that the free private message popup was closed. It does this through a
 * Retrofit-created chat API, sending a JSON body whose code property is the string shown.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.im.repository.BizIMChatApi
import com.google.gson.JsonObject

internal class CloseFreePrivateMsgPopupCallback(private val module: MainModule) {
    suspend fun run() {
        // Any exception from building the service or making the request is swallowed, so callers
        // never see a failure and nothing is retried.
        try {
            RetrofitClient.instance.retrofit.create(BizIMChatApi::class.java)
                .closeFreePrivateMsgPopupCallback(JsonObject().apply { addProperty("code", "1034") })
        } catch (e: Exception) {
            // 上报失败时忽略
        }
    }
}
