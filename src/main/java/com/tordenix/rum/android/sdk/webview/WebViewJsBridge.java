/*
 * Receives messages posted by page JavaScript and answers them by running scripts in the WebView.
 * postMessage parses a JSON message and passes "event" data to the message processor. For
 * "getConfig" it records the callback id and then builds a reply script. Replies and config pushes
 * go through the executor, then onto the WebView's thread via post, before evaluateJavascript
 * runs. Each bridge creates its own config store, executor, processor and reporter, and holds the
 * WebView only weakly.
 */
package com.tordenix.rum.android.sdk.webview;

import android.webkit.JavascriptInterface;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.core.ConfigStore;
import com.tordenix.rum.android.sdk.core.EventReporter;
import com.tordenix.rum.android.sdk.core.MessageProcessor;
import com.tordenix.rum.android.sdk.core.SingleThreadExecutor;
import com.tordenix.rum.android.sdk.api.MessageSink;
import com.tordenix.rum.android.sdk.api.Reporter;
import com.tordenix.rum.android.sdk.api.TaskExecutor;
import com.tordenix.rum.android.sdk.util.WebViewIdentity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class WebViewJsBridge {

    public static final String LOG_TAG = "WebView [X5JavaScriptBridge]";
    /**
     * Weak so that the bridge, which WebViewState holds strongly, does not keep the WebView alive;
     * every entry point checks for null.
     */
    public final WeakReference<WebView> webViewRef;
    public final Reporter reporter;
    public final MessageSink messageProcessor;
    public final TaskExecutor executor;

    public WebView getWebView() {
        if (webViewRef != null) {
            return webViewRef.get();
        } else {
            return null;
        }
    }

    /**
     * A null WebView is allowed but only warned about; getWebView then returns null and each call
     * becomes a logged skip.
     */
    public final WeakReference<WebView> wrapWebView(WebView webview) {
        if (webview == null) {
            Logger2.warn(LOG_TAG,
                    "<init> webView is null, this may cause issues with JavaScript bridge functionality");
        }
        return new WeakReference<>(webview);

    }

    public WebViewJsBridge(SdkOptions config, WebView webView) {
        this.webViewRef = wrapWebView(webView);
        String identity = WebViewIdentity.of(webView);
        ConfigStore store = new ConfigStore();
        executor = new SingleThreadExecutor();
        messageProcessor = new MessageProcessor(store, executor, identity);
        reporter = new EventReporter(config);
    }

    /**
     * The script is built on the calling thread, but the executor's task later posts it to the
     * WebView's UI thread. By then the WebView may have been collected, so it is checked again
     * inside the task.
     */
    public final void fetchConfig(String callbackId) {
        Logger2.debug(LOG_TAG, "<getConfig> start");
        String script = reporter.buildConfigScript(callbackId);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                WebView webView = getWebView();
                if (webView == null) {
                    Logger2.warn(LOG_TAG,
                            "<getConfig> webView has been garbage collected, skip processing");
                    return;
                }
                // The posted runnable captures the local webView strongly, so once posted the view
                // stays reachable until the evaluation is issued.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(script, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // Reads the weak reference again only to label the log line; the
                                // returned value is logged, not processed.
                                WebView previousWebView = getWebView();
                                String identity = previousWebView != null ? WebViewIdentity.of(
                                        previousWebView) : "null";
                                Logger2.debug(LOG_TAG,
                                        "<getConfig> <onReceiveValue> evaluate javascript identity:" +
                                                " %s, result: %s",
                                        identity, value);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Follows the same executor-then-post path as fetchConfig but without a result callback;
     * pushConfigToAllWebViews calls it for each registered view.
     */
    public void pushConfigToWebView() {
        Logger2.debug(LOG_TAG, "UpdateConfigToWebView");
        String script = reporter.buildUpdateConfigScript();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                WebView webView = getWebView();
                if (webView == null) {
                    Logger2.warn(LOG_TAG,
                            "<updateConfigToWebView> webView has been garbage collected, skip " +
                                    "processing");
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(script, null);
                    }
                });
            }
        });
    }


    /**
     * Records the callback with the processor first, then queues the reply, whose script comes
     * from the reporter.
     */
    public final void handleGetConfig(String callbackId) {
        messageProcessor.onGetConfig(callbackId);
        fetchConfig(callbackId);
    }

    /**
     * Example: {"type":"getConfig","callback_id":"7"} goes to handleGetConfig("7"), and
     * {"type":"event","data":"..."} passes the data string on. A missing key or malformed JSON
     * throws inside the try and is only logged.
     */
    @JavascriptInterface
    public void postMessage(String messageJson) {
        WebView webView = getWebView();

        if (webView == null) {
            Logger2.warn(LOG_TAG,
                    "<postMessage> webView has been garbage collected, skip processing");
            return;
        }
        String identity = WebViewIdentity.of(webView);

        Logger2.debug(LOG_TAG, "<postMessage> start, identity: %s, data: %s",
                identity, messageJson);
        try {
            JSONObject jsonObject = new JSONObject(messageJson);
            String type = jsonObject.getString("type");
            switch (type) {
                case "event":
                    String data = jsonObject.getString("data");
                    messageProcessor.onEvent(data);
                    break;
                case "getConfig":
                    String callbackId = jsonObject.getString("callback_id");
                    handleGetConfig(callbackId);
                    break;
                default:
                    Logger2.warn(LOG_TAG, "The type: %s, not support.", type);
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "<postMessage> error: %s", e.getMessage());
        }
    }

}
