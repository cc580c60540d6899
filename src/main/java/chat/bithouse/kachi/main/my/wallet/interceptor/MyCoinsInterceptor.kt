/*
 * Intercepts ARouter navigation to the coins route. When the remote richer-center config selects
 * web mode (richerWay 1) and a non-blank URL exists, it opens that URL in the in-app H5 page
 * instead of the native screen. The URL comes from the postcard's extra first, else from config,
 * and an optional tab extra is appended as a query parameter. Any other path, mode or missing URL
 * lets navigation continue unchanged.
 */
package chat.bithouse.kachi.main.my.wallet.interceptor

import android.content.Context
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

// Opens the coins page as H5 when the richer center is configured for it.
class MyCoinsInterceptor : IInterceptor {

    override fun init(context: Context?) = Unit

    override fun process(
        postcard: Postcard?,
        callback: InterceptorCallback?
    ) {
        if (postcard == null || postcard.path != "/app/app/myCoins") {
            callback?.onContinue(postcard)
            return
        }
        // A missing config counts as 0, so native navigation proceeds.
        val richerWay = AppConfig.getConfig()?.richerCenter?.richerWay ?: 0
        if (richerWay != 1) {
            callback?.onContinue(postcard)
            return
        }
        val targetUrl = postcard.extras.getString("/app/app/myCoins/url")
            ?.takeIf { it.isNotBlank() }
            ?: AppConfig.getConfig()?.richerCenter?.richerUrl
                ?.takeIf { it.isNotBlank() }
        if (targetUrl.isNullOrBlank()) {
            callback?.onContinue(postcard)
            return
        }
        val tab = postcard.extras.getString("/app/app/myCoins/tab")
            ?: postcard.extras.getString("tab")
        val finalUrl = if (tab.isNullOrBlank()) {
            targetUrl
        } else {
            targetUrl.appendQueryParams(mapOf("tab" to tab))
        }
        JumpUtils.H5Inner.ofUrl(finalUrl).start(null)
        // Interrupting cancels the native route once the H5 page has been started.
        callback?.onInterrupt(IllegalStateException("my coins h5 interceptor"))
    }
}
