/*
 * Injects a monitoring JavaScript SDK into X5 WebViews and connects it to native code.
 * setWebViewClient and setWebChromeClient record the caller's clients in the per-WebView state
 * from WebViewStateRegistry and attach a JavaScript bridge. initWebView later swaps those recorded
 * clients for adapters. Progress callbacks reach onProgressChanged, which uses the stored injected
 * flag, last progress and URL to decide when injectScript runs again. injectScript puts the
 * current config in window.__webview_rum ahead of the asset script wrapped by buildInjectedScript,
 * and pushConfigToAllWebViews later sends config changes through every stored bridge.
 */
package com.tordenix.rum.android.sdk.webview;

import com.tordenix.rum.android.sdk.app.SdkConstants;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.core.EventReporter;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.android.sdk.util.UrlComparator;
import com.tordenix.rum.android.sdk.util.WebViewIdentity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

public class WebViewInstrumentation {
    public static final String SDK_ASSET_NAME = "webview-sdk.js";
    public static final String LOG_TAG = "WebView [X5Instrumentation]";
    /**
     * Options handed to each WebViewJsBridge that addJsBridge creates.
     */
    public final SdkOptions config;

    public WebViewInstrumentation(SdkOptions config) {
        this.config = config;
    }

    /**
     * read the SDK asset file content as a String
     *
     * @param webView the WebView instance to read asset from
     * @return the content of the asset file
     * @throws IOException if reading the asset fails
     */
    public final String readAssetScript(WebView webView) throws IOException {
        // Reads the whole asset in 4096-byte chunks, and try-with-resources closes both streams.
        // Any IOException reaches the caller, where injectScript catches and logs it. toString
        // decodes the bytes with the platform default charset.
        try (InputStream inputStream = webView.getContext().getAssets().open(SDK_ASSET_NAME);
             ByteArrayOutputStream result = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return result.toString();
        }
    }

    public final String buildInjectedScript(String sdkScript) {
        // A null or empty asset gives an empty wrapper, so injectScript then evaluates only the
        // config assignment.
        if (sdkScript == null || sdkScript.isEmpty()) {
            return "";
        }

        // Runs the SDK once the document is ready, retrying with a delay and falling back on window load
        String optimizedWrapper = "(function(){'use strict';" +
                "function isReadyToExecute(){" +
                "if(typeof window==='undefined'){window.console.error('[RumSDK] window is undefined');return false}" +
                "if(!window.document){window.console.error('[RumSDK] document is not ready');return false}" +
                "if(!window.document.createElement||!window.document.addEventListener){window.console.error('[RumSDK] document.createElement or document.addEventListener not ready');return false}" +
                "window.console.log('[RumSDK] ready to execute');" +
                "return true}" +
                "function executeOriginalSDK(){" +
                "try{" +
                "window.executing_date=new Date().toISOString();" +
                "window.console.log('[RumSDK] Executing original SDK at',window.executing_date);" +
                sdkScript +
                "window.console.log('[RumSDK] Original SDK executed successfully, ',window.executing_date);" +
                "return true" +
                "}catch(error){" +
                "window.console.error('[RumSDK] Failed to execute original SDK:',error);" +
                "return false" +
                "}" +
                "}" +
                "function tryExecuteWithDelay(maxRetries,currentRetry){" +
                "maxRetries=maxRetries||50;" +
                "currentRetry=currentRetry||0;" +
                "if(isReadyToExecute()){executeOriginalSDK();return}" +
                "if(currentRetry>=maxRetries){window.console.error('[RumSDK] Max retries reached, forcing execution');executeOriginalSDK();return}" +
                "var delay=Math.min(10+currentRetry*5,100);" +
                "setTimeout(function(){tryExecuteWithDelay(maxRetries,currentRetry+1)},delay)" +
                "}" +
                "function initializeExecution(){" +
                "if(isReadyToExecute()){executeOriginalSDK();return}" +
                "if(document.readyState==='loading'){" +
                "document.addEventListener('DOMContentLoaded',function(){if(isReadyToExecute()){executeOriginalSDK()}else{tryExecuteWithDelay()}})" +
                "}else{tryExecuteWithDelay()}" +
                "window.addEventListener('load',function(){if(!window.RumSDK||!window.RumSDK._initialized){window.console.error('[RumSDK] Fallback execution on window load');executeOriginalSDK()}})" +
                "}" +
                "initializeExecution()" +
                "})();" +
                "\n//# sourceURL=alr_rum_sdk.js";
        // Besides the ready path, a window load listener runs the SDK once more if window.RumSDK
        // or its _initialized flag is absent by then. The trailing sourceURL comment names the
        // evaluated code in browser dev tools.
        return optimizedWrapper;
    }


    /**
     * The client is kept only through a weak reference, so if nothing else holds it, initWebView
     * later finds null and leaves the WebView's client untouched.
     */
    public void setWebViewClient(WebView webView, WebViewClient viewClient) {
        if (webView == null) {
            return;
        }
        String identity = WebViewIdentity.of(webView);
        Logger2.debug(LOG_TAG, "<setWebViewClient> start, identity: %s", identity);

        WebViewState state = WebViewStateRegistry.getOrCreateState(webView);
        state.setViewClient(viewClient);

        // The bridge is attached as soon as either client is set, provided JavaScript is already
        // enabled; addJsBridge ignores repeat calls once the interface is added.
        addJsBridge(webView);
        Logger2.debug(LOG_TAG, "<setWebViewClient> end, identity: %s", identity);
    }

    public void setWebChromeClient(WebView webView, WebChromeClient chromeClient) {
        if (webView == null) {
            return;
        }
        String identity = WebViewIdentity.of(webView);
        Logger2.debug(LOG_TAG, "<setWebChromeClient> start, identity: %s", identity);

        WebViewState state = WebViewStateRegistry.getOrCreateState(webView);

        state.setChromeClient(chromeClient);

        addJsBridge(webView);
        Logger2.debug(LOG_TAG, "<setWebChromeClient> end, identity: %s", identity);
    }

    /**
     * Call this after the clients are recorded, because with no state for this identity nothing is
     * bridged or wrapped. The instanceof checks skip a recorded client that is already an adapter.
     */
    public void initWebView(WebView webView, String url) {
        if (webView == null) {
            Logger2.warn(LOG_TAG, "<initWebView> webview is invalid");
            return;
        }

        String identity = WebViewIdentity.of(webView);
        if (identity == null || identity.isEmpty()) {
            Logger2.warn(LOG_TAG, "<initWebView> webview identity invalid: %s", identity);
            return;
        }

        Logger2.debug(LOG_TAG, "<initWebView> start, identity: %s, url: %s",
                identity, url);

        WebViewState state = WebViewStateRegistry.getState(webView);
        if (state != null) {
            // Tried again here because JavaScript may have been enabled after the clients were
            // set.
            addJsBridge(webView);

            WebViewClient webViewClient = state.getViewClient();
            if (webViewClient != null && !(webViewClient instanceof ConsumerAdapter)) {
                ConsumerAdapter adapter = new ConsumerAdapter(webViewClient);
                webView.setWebViewClient(adapter);
            }

            WebChromeClient chromeClient = state.getChromeClient();
            if (chromeClient != null && !(chromeClient instanceof ChromeClientAdapter)) {
                ChromeClientAdapter adapter = new ChromeClientAdapter(this, chromeClient);
                webView.setWebChromeClient(adapter);
            }
        }

        Logger2.debug(LOG_TAG, "<initWebView> end, identity: %s", identity);
    }

    /**
     * push the current config to every WebView that has a JavaScript bridge
     */
    public void pushConfigToAllWebViews() {
        // getAllStates returns the live concurrent map, so views registered during the loop may or
        // may not be visited. States without a bridge are skipped, which covers JavaScript being
        // off or registration having failed.
        Map<String, WebViewState> states = WebViewStateRegistry.getAllStates();
        if (states != null && !states.isEmpty()) {
            for (Map.Entry<String, WebViewState> entry : states.entrySet()) {
                WebViewState state = entry.getValue();
                if (state == null) {
                    continue;
                }
                WebViewJsBridge bridge = state.getBridge();
                if (bridge == null) {
                    continue;
                }
                bridge.pushConfigToWebView();
            }
        }
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        Logger2.debug(LOG_TAG, "<onProgressChanged> start");

        if (webView == null) {
            Logger2.warn(LOG_TAG, "<onProgressChanged> webview is invalid");
            return;
        }
        // Progress outside 0..100 is logged and ignored without touching state.
        if (newProgress < 0 || newProgress > 100) {
            Logger2.warn(LOG_TAG, "<onProgressChanged> invalid progress: %d", newProgress);
            return;
        }

        String identity = WebViewIdentity.of(webView);
        if (identity == null || identity.isEmpty()) {
            Logger2.warn(LOG_TAG, "<onProgressChanged> webview identity invalid: %s", identity);
            return;
        }
        Logger2.debug(LOG_TAG, "<onProgressChanged> identity: %s, progress: %d",
                identity, newProgress);

        // With no original URL the method returns before lastProgress or url are updated.
        String newUrl = webView.getOriginalUrl();
        if (newUrl == null || newUrl.isEmpty()) {
            Logger2.info(LOG_TAG, "<onProgressChanged> webview original url is empty, skip inject script");
            return;
        }

        WebViewState state = WebViewStateRegistry.getOrCreateState(webView);

        // Example: after injecting at 30% on page A, 60% on page A skips, while a drop to 10% or
        // any progress on page B injects again. injectScript catches its own errors, so injected
        // becomes true even when evaluation failed, and only a later progress drop or URL change
        // starts another attempt.
        if (shouldInject(state.injected, newProgress, state.lastProgress, newUrl, state.url)) {
            if (state.injected) {
                state.injected = false;
                Logger2.debug(LOG_TAG, "<onProgressChanged> reset injection state, newProgress: %d," +
                        " state.progress: %d, newUrl: %s, state.url: %s", newProgress,
                        state.lastProgress, newUrl, state.url);
            }
            injectScript(webView, identity);
            state.injected = true;
        }
        // Stored after the decision so the next callback is compared against this one.
        state.lastProgress = newProgress;
        state.url = newUrl;
        Logger2.debug(LOG_TAG, "<onProgressChanged> end");
    }

    /**
     * Returns true when nothing was injected yet, when progress went backwards (for example 100
     * then 10 on a new load), or when UrlComparator reports different URLs. It returns false only
     * for an injected view whose progress held or rose on the same URL.
     */
    public final boolean shouldInject(boolean injected, int newProgress, int stateProgress, String newUrl,
                                      String stateUrl) {
        if (!injected)
            return true;
        if (newProgress < stateProgress || !UrlComparator.isSame(newUrl, stateUrl)) {
            return true;
        }

        return false;
    }

    /**
     * setup JavaScript interface for the WebView
     *
     * @param webView the WebView instance to setup
     */
    public final void addJsBridge(WebView webView) {
        // Callers must pass a non-null WebView, because getOrCreateState returns null for null and
        // the flag read below would then throw.
        WebViewState state = WebViewStateRegistry.getOrCreateState(webView);

        String identity = WebViewIdentity.of(webView);

        Logger2.debug(LOG_TAG, "<addJavascriptInterface> start, identity: %s", identity);

        // Once the interface is registered, repeat calls from the setters and initWebView stop
        // here.
        if (state.jsInterfaceAdded) {
            Logger2.debug(LOG_TAG,
                    "<addJavascriptInterface> webview has been added javascript interface. identity: %s",
                    identity);
            return;
        }

        // Leaves the app's JavaScript setting as it is; the bridge is skipped while it is off.
        if (!webView.getSettings().getJavaScriptEnabled()) {
            Logger2.debug(LOG_TAG,
                    "<addJavascriptInterface> javascript is disabled, skip. identity: %s",
                    identity);
            return;
        }

        try {
            WebViewJsBridge jsBridge = new WebViewJsBridge(config, webView);
            // The bridge is stored before registration. If addJavascriptInterface throws, the
            // state keeps this bridge with jsInterfaceAdded still false, and the next call builds
            // a new one.
            state.setBridge(jsBridge);

            webView.addJavascriptInterface(jsBridge, SdkConstants.JS_INTERFACE_NAME);
            state.jsInterfaceAdded = true;
        } catch (Throwable e) {
            Logger2.debug(LOG_TAG,
                    "<addJavascriptInterface> add javascript interface failed. identity:" +
                            " %s, error: %s",
                    identity, e.getMessage());
        }

        Logger2.debug(LOG_TAG, "<addJavascriptInterface> end, identity: %s", identity);
    }

    /**
     * inject the SDK JavaScript code into the WebView
     *
     * @param webView      the WebView instance
     * @param identity     the identity of the WebView
     */
    public final void injectScript(WebView webView, String identity) {
        Logger2.debug(LOG_TAG, "<injectScript> start, identity: %s", identity);
        try {
            // Config comes from the static EventReporter.getConfig, not from this instance's
            // options. The assignment comes before the wrapper, so window.__webview_rum exists
            // before the SDK body runs.
            JSONObject configJson = ConfigJsonBuilder.toJson(EventReporter.getConfig());

            String configScript = "window.__webview_rum=" + (configJson != null ?
                    configJson.toString() : "") + ";";
            // The asset is read again from the APK on every injection.
            String sdkScript = configScript + buildInjectedScript(readAssetScript(webView));

            // With a null callback the evaluation result is ignored, so "success" below means only
            // that the call was issued.
            webView.evaluateJavascript(sdkScript, null);
            Logger2.debug(LOG_TAG, "<injectScript> inject js success. identity: %s, url: %s",
                    identity, webView.getOriginalUrl());
        } catch (Throwable e) {
            Logger2.warn(LOG_TAG, "<injectScript> inject js failed. identity: %s, error: %s",
                    identity, e.getMessage());
        }
        Logger2.debug(LOG_TAG, "<injectScript> end, identity: %s", identity);
    }
}
