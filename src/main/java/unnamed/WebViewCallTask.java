/*
 * Implements the instrumentation callback interface by calling one of two static methods on the
 * instrumentation class with the captured instance and WebView. Type 0 picks f, and every other
 * value picks g.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewCallTask implements com.tordenix.rum.capture.webview.instrumentation.b.a {
    public final com.tordenix.rum.capture.webview.instrumentation.a instrumentation;
    public final WebView webView;
    /**
     * Fixed at construction; only 0 is distinguished from all other values.
     */
    public final byte type;

    public WebViewCallTask(com.tordenix.rum.capture.webview.instrumentation.a instrumentation, WebView webView, byte b) {
        this.type = b;
        this.instrumentation = instrumentation;
        this.webView = webView;
    }

    @Override // com.tordenix.rum.capture.webview.instrumentation.b.a
    public final void call_2() {
        byte b = this.type;
        WebView webView = this.webView;
        com.tordenix.rum.capture.webview.instrumentation.a instrumentation = this.instrumentation;
        switch (b) {
            case 0:
                com.tordenix.rum.capture.webview.instrumentation.a.f(instrumentation, webView);
                return;
            default:
                com.tordenix.rum.capture.webview.instrumentation.a.g(instrumentation, webView);
                return;
        }
    }
}
