/*
 * A lazily created singleton. The first getInstance call builds it and starts the Sonic engine
 * once under a lock, and each session it creates takes the user agent set at that moment.
 */
package chat.bithouse.kachi.webview

import android.content.Context
import com.tencent.sonic.sdk.SonicEngine

/**
 * 创建 H5 页面会话 [SonicWebView]，带上 App 的 User-Agent；首次使用时启动 Sonic 缓存引擎。
 */
class SonicHelper private constructor() {
    private var userAgent: String? = null

    fun setUserAgent(ua: String) {
        userAgent = ua
    }

    fun createSonicWebView() = SonicWebView(userAgent)

    companion object {
        @Volatile
        private var instance: SonicHelper? = null

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): SonicHelper = instance ?: synchronized(this) {
            instance ?: SonicHelper().also {
                SonicEngine.createInstance()
                instance = it
            }
        }
    }
}
