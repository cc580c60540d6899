package com.tordenix.rum.capture.webview.instrumentation;

import android.webkit.WebChromeClient;

import com.tordenix.rum.android.sdk.instrumentation.InstrumentedClient;

import io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl;

/**
 * Subclass of the webview_flutter plugin's WebChromeClientHostApiImpl.SecureWebChromeClient, so it
 * can stand where that type is expected, and implements InstrumentedClient.
 */
class InternalFlutterWebChromeClientV3 extends WebChromeClientHostApiImpl.SecureWebChromeClient implements InstrumentedClient {

    public InternalFlutterWebChromeClientV3(WebViewInstrumentation webViewInstrumentation,
                                WebChromeClient client) {
        super();
        new WebChromeClientDelegate(webViewInstrumentation, client);
    }

}
