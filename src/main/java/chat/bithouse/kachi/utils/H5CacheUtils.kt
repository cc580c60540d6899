/*
 * Wipes web data held by the app: the WebView cache and web storage on the main thread, then
 * cookies, the Sonic cache and WebView database files and directories on the IO dispatcher.
 * clearAllCache must run inside a coroutine, and the two blocks run one after the other.
 */
package chat.bithouse.kachi.utils

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView

import com.tencent.sonic.sdk.SonicEngine

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object H5CacheUtils {

    suspend fun clearAllCache(context: Context) {
        // A temporary WebView is created on the main thread only to reach the shared cache, then
        // destroyed at once.
        withContext(Dispatchers.Main) {
            val webView = WebView(context)
            webView.clearCache(true)
            webView.destroy()
            WebStorage.getInstance().deleteAllData()
        }
        withContext(Dispatchers.IO) {
            CookieManager.getInstance().run {
                removeAllCookies(null)
                flush()
            }
            // The Sonic cache is cleaned only when isGetInstanceAllowed reports true; otherwise
            // this step is skipped.
            if (SonicEngine.isGetInstanceAllowed()) {
                SonicEngine.getInstance().cleanCache()
            }
            clearWebViewStorage(context)
        }
    }

    fun clearWebViewStorage(context: Context) {
        // 清除WebView数据库
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")

        // 清除WebView缓存
        val appCacheDir1 = File(context.cacheDir.absolutePath + "/webviewCache")
        if (appCacheDir1.exists()) appCacheDir1.deleteRecursively()

        val appCacheDir2 = File(context.cacheDir.absolutePath + "/WebView")
        if (appCacheDir2.exists()) appCacheDir2.deleteRecursively()

        val appCacheDir3 = File(context.dataDir, "app_webview")
        if (appCacheDir3.exists()) appCacheDir3.deleteRecursively()
    }


    /**
     * Deletes children before their parent so each directory is empty when it is deleted; a null
     * listing and failed deletes are ignored.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }
}
