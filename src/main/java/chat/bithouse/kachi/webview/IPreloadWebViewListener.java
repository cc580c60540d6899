package chat.bithouse.kachi.webview;

/**
 * H5预加载业务回调
 */
public interface IPreloadWebViewListener {

    /**
     * @param url 开始预加载的URL
     */
    void onPreloadStart(String url);


    /**
     * @param webView 预加载webview
     */
    void onPageFinished(SonicWebView webView);

    /**
     * @param webView 加载失败的预加载webview
     */
    void onReceivedError(SonicWebView webView, int errorCode, String description, String failingUrl);


    /**
     * Called from the preload WebView's page-start callback.
     */
    void onPageStarted(SonicWebView webView);

}
