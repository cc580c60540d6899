package com.tordenix.rum.capture.webview.instrumentation;

import android.webkit.WebChromeClient;

import com.tordenix.rum.android.sdk.instrumentation.InstrumentedClient;

import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;

/**
 * Subclass of the webview_flutter plugin's WebChromeClientProxyApi.SecureWebChromeClient, so it
 * can stand where that type is expected, and implements InstrumentedClient.
 */
class InternalFlutterWebChromeClientV4 extends WebChromeClientProxyApi.SecureWebChromeClient implements InstrumentedClient {

    public InternalFlutterWebChromeClientV4(WebViewInstrumentation webViewInstrumentation,
                                WebChromeClient client) {
        super();
        new WebChromeClientDelegate(webViewInstrumentation, client);
    }

}
