/*
 * createWebView must run before loadUrl, because loadUrl reads the lateinit webView. The client
 * fields and jsBridge are read at each WebView event, so they may be set or replaced at any time.
 * Where an event returns a value, a null client falls back to the WebView's default answer.
 */
package chat.bithouse.kachi.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import chat.bithouse.kachi.webview.bridge.JSBridge

/**
 * 一个 H5 页面会话：持有页面的 [RoundCornerWebView] 与应答页面调用的 [jsBridge]，
 * 把 WebView 的加载回调转给 [sonicClient] 和 [chromeClient]。
 * 页面通过 `window.JSBridge.postMessage('{"method":…,"callback":…,"params":{…}}')` 调用原生方法，
 * 原生通过 [RoundCornerWebView.callJs] 调用页面的回调函数。
 */
class SonicWebView(private val userAgent: String?) {
    var jsBridge: JSBridge? = null
    lateinit var webView: RoundCornerWebView
    /** 最近一次加载的地址 */
    var url: String? = null
    var sonicClient: SonicClient? = null
    var chromeClient: SonicWebChromeClient? = null

    /** 页面加载回调；页面内的跳转全部交给 [shouldOverrideUrlLoading] 处理 */
    open class SonicClient {
        /**
         * Every hook is empty by default, so a subclass overrides only the events it needs.
         */
        open fun onPageStarted(view: WebView, url: String) {}
        open fun onReceivedSslError(handler: SslErrorHandler, error: SslError) {}
        open fun onReceivedHttpError(request: WebResourceRequest, errorResponse: WebResourceResponse) {}
        open fun shouldOverrideUrlLoading(view: WebView, url: String) {}
        open fun onPageFinished(view: WebView, url: String) {}
        open fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) {}
        open fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {}
    }

    open class SonicWebChromeClient {
        open fun onReceivedTitle(title: String) {}
    }

    /** 页面调用原生的入口，在主线程交给 [jsBridge] 分发 */
    inner class JsInterface {
        /**
         * The annotation is what lets page script call postMessage. As an inner class, it reaches
         * the session's current webView and jsBridge.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            // Page calls arrive on a WebView background thread, so the dispatch is posted to the
            // main thread.
            webView.post { jsBridge?.dispatchMessage(message) }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(context: Context): RoundCornerWebView {
        // Each call builds a new view and replaces webView. A null or empty userAgent keeps the
        // WebView's own user agent.
        webView = RoundCornerWebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            if (!userAgent.isNullOrEmpty()) settings.userAgentString = userAgent
            addJavascriptInterface(JsInterface(), "JSBridge")
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    sonicClient?.onPageStarted(view, url)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    sonicClient?.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // The Unit result is never null, so false comes only when sonicClient is null,
                    // and then the WebView loads the URL itself. With a client set, true stops the
                    // WebView from loading and leaves the navigation to the client.
                    sonicClient?.shouldOverrideUrlLoading(view, request.url.toString()) ?: return false
                    return true
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    sonicClient?.onReceivedSslError(handler, error)
                    // The client hears about the error first, and then the default WebViewClient
                    // handling still runs.
                    super.onReceivedSslError(view, handler, error)
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                    sonicClient?.onReceivedHttpError(request, errorResponse)
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    sonicClient?.onReceivedError(errorCode, description, failingUrl)
                }

                override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                    // As with URL loading, true reports the lost renderer as handled only when a
                    // client is set; without one, false leaves the system default.
                    sonicClient?.onRenderProcessGone(view, detail) ?: return false
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    chromeClient?.onReceivedTitle(title)
                }
            }
        }
        return webView
    }

    fun loadUrl(url: String?) {
        // url is recorded even when it is null, and in that case nothing loads.
        this.url = url
        if (url != null) webView.loadUrl(url)
    }

    fun destroy() {
        // Before createWebView has run, this does nothing.
        if (!::webView.isInitialized) return
        // The view is stopped and removed from its parent before destroy, because WebView.destroy
        // expects a view already out of the hierarchy. Setting jsBridge to null makes any messages
        // still queued by JsInterface do nothing.
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        jsBridge = null
    }
}
