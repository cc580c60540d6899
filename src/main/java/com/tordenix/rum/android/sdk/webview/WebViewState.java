/*
 * Per-WebView record shared by the instrumentation and the registry. It holds the injection flag,
 * last progress and URL that onProgressChanged uses, plus the recorded clients and the bridge.
 * Clients and the WebView are held weakly, so the client getters return null once collected or
 * never set, while the bridge is held strongly.
 */
package com.tordenix.rum.android.sdk.webview;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

public class WebViewState {
    public String identity;
    public String url;
    public int lastProgress;
    public boolean injected;
    public WeakReference<WebViewClient> viewClientRef;
    public WeakReference<WebChromeClient> chromeClientRef;
    public WeakReference<WebView> webViewRef;
    public WebViewJsBridge bridge;

    public WebViewJsBridge getBridge() {
        return bridge;
    }
    /**
     * Set only after addJavascriptInterface succeeds; it keeps addJsBridge from registering twice.
     */
    public boolean jsInterfaceAdded;

    public void setBridge(WebViewJsBridge jsBridge) {
        bridge = jsBridge;

    }

    public WebViewState(WebView webView, String identity) {
        this.identity = identity;
        this.jsInterfaceAdded = false;
        this.webViewRef = new WeakReference<>(webView);
        this.injected = false;
        // Starts uninjected, so the first accepted progress callback always injects.
        this.lastProgress = 0;
    }
    public void setViewClient(WebViewClient viewClient) {
        viewClientRef = new WeakReference<>(viewClient);
    }
    public void setChromeClient(WebChromeClient chromeClient) {
        chromeClientRef = new WeakReference<>(chromeClient);
    }
    public WebChromeClient getChromeClient() {
        if (chromeClientRef == null) {
            return null;
        }
        return chromeClientRef.get();
    }
    public WebViewClient getViewClient() {
        if (viewClientRef == null) {
            return null;
        }
        return viewClientRef.get();
    }
}
