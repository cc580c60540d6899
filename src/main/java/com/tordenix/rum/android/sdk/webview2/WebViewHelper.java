/*
 * Implements the bridge by forwarding each call to the Android WebView API. Null checks turn bad
 * arguments into no-ops, false or null results. openAsset is the exception: it reads from the
 * WebView context's assets and hands bad arguments to ThrowHelpers.throwIOException instead of
 * returning a value.
 */
package com.tordenix.rum.android.sdk.webview2;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.tordenix.rum.android.sdk.contract.ConsumerAdapter;
import com.tordenix.rum.android.sdk.util.WebViewIdentity;

import java.io.IOException;
import java.io.InputStream;

import unnamed.ThrowHelpers;

public class WebViewHelper implements ConsumerAdapter {


    @Override
    public String getIdentity(WebView webView) {
        return WebViewIdentity.get(webView);
    }

    @Override
    public void addJavascriptInterface(WebView webView, Object jsObject, String name) {
        if (webView == null || jsObject == null || name == null) return;
        webView.addJavascriptInterface(jsObject, name);
    }

    @Override
    public void setJavaScriptEnabled(WebView webView, boolean enable) {
        if (webView == null) return;
        webView.getSettings().setJavaScriptEnabled(enable);
    }

    @Override
    public boolean isJavaScriptEnabled(WebView webView) {
        if (webView == null) return false;
        return webView.getSettings().getJavaScriptEnabled();
    }

    @Override
    public void setWebContentsDebuggingEnabled(boolean debug) {
        // This static switch applies to every WebView in the app, not just one instance.
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    @Override
    public void evaluateJavascript(WebView webView, String js, ValueCallback<String> callback) {
        if (webView == null || js == null) return;
        // Android requires evaluateJavascript to be called on the WebView's UI thread; the
        // callback may be null.
        webView.evaluateJavascript(js, callback);
    }

    @Override
    public InputStream openAsset(WebView webView, String fileNameInAssets) throws IOException {
        if (webView != null && webView.getContext() != null && fileNameInAssets != null) {
            return webView.getContext().getAssets().open(fileNameInAssets);
        }
        // The trailing return null is reached only if this helper call returns normally.
        ThrowHelpers.throwIOException("Invalid parameters for opening asset");
        return null;
    }

    @Override
    public void loadUrl(WebView webView, String url) {
        if (webView == null || url == null) return;
        webView.loadUrl(url);
    }

    @Override
    public String getOriginalUrl(WebView webView) {
        if (webView == null) return null;
        return webView.getOriginalUrl();
    }
}
