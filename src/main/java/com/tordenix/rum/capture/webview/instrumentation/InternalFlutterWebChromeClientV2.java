package com.tordenix.rum.capture.webview.instrumentation;

import android.webkit.WebChromeClient;

import com.tordenix.rum.android.sdk.instrumentation.InstrumentedClient;

import io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl;

/**
 * Subclass of the webview_flutter plugin's WebChromeClientHostApiImpl.WebChromeClientImpl, so it
 * can stand where that type is expected, and implements InstrumentedClient.
 */
class InternalFlutterWebChromeClientV2 extends WebChromeClientHostApiImpl.WebChromeClientImpl implements InstrumentedClient {

    public InternalFlutterWebChromeClientV2(WebViewInstrumentation webViewInstrumentation,
                                WebChromeClient client) {
        super();
        new WebChromeClientDelegate(webViewInstrumentation, client);
    }

}
