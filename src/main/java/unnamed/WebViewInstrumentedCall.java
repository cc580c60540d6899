/*
 * Stores the arguments of a `WebView` JavaScript dialog callback so they can be passed on later
 * through `b.b_2.call`. `type` picks the static method of class `a` that receives them: 0 goes to
 * `n`, 1 to `e`, and every other value to `m`.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.WebView;

public final class WebViewInstrumentedCall implements com.tordenix.rum.capture.webview.instrumentation.b.b_2 {
    public final byte type;
    public final com.tordenix.rum.capture.webview.instrumentation.a instrumentation;
    public final WebView view;
    public final String url;
    public final String message;
    public final JsResult result;

    /**
     * The first string is kept as `url` and the second as `message`, and `call` passes them back
     * in that order.
     */
    public WebViewInstrumentedCall(com.tordenix.rum.capture.webview.instrumentation.a instrumentedClient, WebView webView, String str, String str2, JsResult jsResult, byte b) {
        this.type = b;
        this.instrumentation = instrumentedClient;
        this.view = webView;
        this.url = str;
        this.message = str2;
        this.result = jsResult;
    }

    @Override // com.tordenix.rum.capture.webview.instrumentation.b.b_2
    public final Object call() {
        int i = this.type;
        JsResult jsResult = this.result;
        String str = this.message;
        String str2 = this.url;
        WebView webView = this.view;
        com.tordenix.rum.capture.webview.instrumentation.a instrumentedClient = this.instrumentation;
        // All three targets take the same arguments in the same order; only the method chosen
        // differs, and its result is returned unchanged.
        switch (i) {
            case 0:
                return com.tordenix.rum.capture.webview.instrumentation.a.n(instrumentedClient, webView, str2, str, jsResult);
            case 1:
                return com.tordenix.rum.capture.webview.instrumentation.a.e(instrumentedClient, webView, str2, str, jsResult);
            default:
                return com.tordenix.rum.capture.webview.instrumentation.a.m(instrumentedClient, webView, str2, str, jsResult);
        }
    }
}
