/*
 * Instruments WebViews by recording each app-set client in WebViewStateRegistry, adding a
 * JavaScript bridge, wrapping the recorded clients, and injecting a script as pages load.
 * trackSetWebViewClient and trackSetWebChromeClient store the clients and try to add the bridge.
 * initWebView later replaces the stored clients with wrappers, choosing a Flutter-specific wrapper
 * when the chrome client is one of the plugin's classes. onProgressChanged, which
 * WebChromeClientDelegate calls on each progress change, compares the new event with the stored
 * state to decide when to inject. Per-WebView state lives in the registry, while the detected
 * Flutter classes are static and shared by all instances.
 */
package com.tordenix.rum.capture.webview.instrumentation;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordenix.rum.android.sdk.app.SdkConstants;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.contract.WebViewChecker;
import com.tordenix.rum.android.sdk.contract.WebViewOperator;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.state.WebViewState;
import com.tordenix.rum.android.sdk.state.WebViewStateRegistry;
import com.tordenix.rum.android.sdk.webview2.ScriptInjector;
import com.tordenix.rum.android.sdk.webview2.WebViewHelper;
import com.tordenix.rum.android.sdk.webview2.WebViewValidator;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;

import java.util.Map;

public class WebViewInstrumentation {
    public static final String TAG = "WebView [Instrumentation]";

    /**
     * The three flutterV*Class fields are filled by isFlutterAvailable, which stops at the first
     * class that loads, so at most one of them is non-null.
     */
    public static Class<?> flutterV4Class;

    public static Class<?> flutterV3Class;

    public static Class<?> flutterV2Class;

    /**
     * Written true only after the probe finishes; because it is volatile, a thread that reads true
     * also sees the class fields written before it.
     */
    public static volatile boolean flutterChecked;

    public final SdkOptions config;

    /**
     * Source of identity strings, the JavaScript-enabled check, the original URL and the interface
     * registration used throughout.
     */
    public final WebViewOperator identityHelper;

    public final WebViewChecker validator;

    /**
     * Decides in onProgressChanged whether to inject, and performs the injection.
     */
    public final com.tordenix.rum.android.sdk.contract.ScriptInjection injector;

    public WebViewInstrumentation(SdkOptions config, WebViewOperator identityHelper,
            com.tordenix.rum.android.sdk.contract.ScriptInjection injector, WebViewChecker validator) {
        this.config = config;
        this.identityHelper = identityHelper;
        this.injector = injector;
        this.validator = validator;
    }

    /**
     * Builds default collaborators around one shared WebViewHelper; identityHelper is assigned
     * first because the validator and injector are built from it.
     */
    public WebViewInstrumentation(SdkOptions config) {
        this.config = config;

        identityHelper = new WebViewHelper();
        validator = new WebViewValidator(identityHelper);
        injector = new ScriptInjector(identityHelper);
    }

    /**
     * Only records the client; nothing is wrapped here, since initWebView later reads the stored
     * client and wraps it. Invalid WebViews are ignored without logging.
     */
    public void trackSetWebChromeClient(WebView webView, WebChromeClient webChromeClient) {
        if (!validator.isValidWebView(webView)) {
            return;
        }

        String identity = identityHelper.getIdentity(webView);
        Logger2.d(TAG, "<setWebChromeClient> start, identity: %s", identity);

        // The result of obtain is used without a null check, unlike the get lookups in initWebView
        // and addJavascriptInterface.
        WebViewState webViewState = WebViewStateRegistry.obtain(webView);

        webViewState.setWebChromeClient(webChromeClient);

        // This may do nothing if JavaScript is still off; the added flag then stays false, so a
        // later call retries.
        addJavascriptInterface(webView);
        Logger2.d(TAG, "<setWebChromeClient> end, identity: %s", identity);
    }
    
    /**
     * Check if Flutter WebView support is available
     */
    public static boolean isFlutterAvailable() {
        // Double-checked locking: the unsynchronized check skips the lock once probing is done,
        // and the check inside the lock stops two threads from probing twice.
        if (!flutterChecked) {
            synchronized (WebViewInstrumentation.class) {
                if (!flutterChecked) {
                    // Probes in the order v4, v3, v2 and tries the next name only when the
                    // previous one fails to load.
                    flutterV4Class = ConfigJsonBuilder.loadClass(
                        "io.flutter.plugins.webviewflutter.WebChromeClientProxyApi$SecureWebChromeClient");

                    if (flutterV4Class != null) {
                        Logger2.i(TAG, "Flutter WebView support is available, v4");
                    } else {
                        flutterV3Class = ConfigJsonBuilder.loadClass(
                            "io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl$SecureWebChromeClient");
                        if (flutterV3Class != null) {
                            Logger2.i(TAG, "Flutter WebView support is available, v3");
                        } else {
                            flutterV2Class = ConfigJsonBuilder.loadClass(
                                "io.flutter.plugins.webviewflutter.WebChromeClientHostApiImpl$WebChromeClientImpl");
                            if (flutterV2Class != null) {
                                Logger2.i(TAG, "Flutter WebView support is available, v2");
                            } else {
                                Logger2.d(TAG, "Flutter WebView not found, using standard instrumentation");
                            }
                        }
                    }
                    // Set even when no class is found, so a missing plugin is probed once per
                    // process rather than on every call.
                    flutterChecked = true;
                }
            }
        }
        return flutterV4Class != null || flutterV3Class != null || flutterV2Class != null;
    }


    
    /**
     * Calls isFlutterAvailable first, which also fills the class fields that the per-version
     * checks read.
     */
    public final boolean isFlutterSecureClient(WebChromeClient client) {
        if (client == null || !isFlutterAvailable()) {
            return false;
        }
        // Check if the client is a Flutter WebChromeClient
        return (flutterV4Class != null && flutterV4Class.isInstance(client)) ||
               (flutterV3Class != null && flutterV3Class.isInstance(client)) ||
               (flutterV2Class != null && flutterV2Class.isInstance(client));
    }
    
    /**
     * Reads the field without probing, so this and the v3 and v4 checks return false until
     * isFlutterAvailable has run; initWebView calls them only after isFlutterSecureClient.
     */
    public final boolean isFlutterV2Client(WebChromeClient client) {
        return (flutterV2Class != null && flutterV2Class.isInstance(client));
    }
    
    public final boolean isFlutterV3Client(WebChromeClient client) {
        return (flutterV3Class != null && flutterV3Class.isInstance(client));
    }

    public final boolean isFlutterV4Client(WebChromeClient client) {
        return (flutterV4Class != null && flutterV4Class.isInstance(client));
    }
    
    /**
     * Does nothing for a WebView that has no registry state yet, that is, one never passed to
     * trackSet*Client or onProgressChanged, since only those methods obtain state.
     */
    public void initWebView(WebView webView, String url) {
        if (!validator.isValidWebView(webView)) {
            Logger2.e(TAG, "<initWebView> webview is invalid");
            return;
        }

        String identity = identityHelper.getIdentity(webView);
        if (!validator.isValidIdentity(identity)) {
            Logger2.e(TAG, "<initWebView> webview identity invalid: %s", identity);
            return;
        }

        // start
        Logger2.d(TAG, "<initWebView> start, identity: %s, url: %s", identity, url);
        WebViewState webViewState = WebViewStateRegistry.get(webView);
        if (webViewState != null) {
            // Retries the bridge in case JavaScript was enabled after the clients were recorded.
            addJavascriptInterface(webView);

            WebViewClient webViewClient = webViewState.getWebViewClient();
            // The instanceof check keeps a stored client that is already a wrapper from being
            // wrapped a second time.
            if (webViewClient != null
                    && !(webViewClient instanceof com.tordenix.rum.android.sdk.client.InstrumentedWebViewClient)) {
                com.tordenix.rum.android.sdk.client.InstrumentedWebViewClient clientWrapper
                    = new com.tordenix.rum.android.sdk.client.InstrumentedWebViewClient(webViewClient);
                webView.setWebViewClient(clientWrapper);
            }

            WebChromeClient webChromeClient = webViewState.getWebChromeClient();
            if (webChromeClient != null
                    && !(webChromeClient instanceof com.tordenix.rum.android.sdk.client.RumWebChromeClient)) {
                // Check if this is a Flutter SecureWebChromeClient
                if (isFlutterSecureClient(webChromeClient)) {
                    Logger2.i(TAG, "<initWebView> WebChromeClient is a Flutter SecureWebChromeClient");
                    // Version checks mirror the probe order. Since only one class field can be
                    // non-null, only one of these branches can match.
                    if (isFlutterV4Client(webChromeClient)) {
                        InternalFlutterWebChromeClientV4 clientWrapper
                            = new InternalFlutterWebChromeClientV4(this, webChromeClient);
                        webView.setWebChromeClient(clientWrapper);
                    } else if (isFlutterV3Client(webChromeClient)) {
                        InternalFlutterWebChromeClientV3 clientWrapper
                            = new InternalFlutterWebChromeClientV3(this, webChromeClient);
                        webView.setWebChromeClient(clientWrapper);
                    } else if (isFlutterV2Client(webChromeClient)) {
                        InternalFlutterWebChromeClientV2 clientWrapper
                            = new InternalFlutterWebChromeClientV2(this, webChromeClient);
                        webView.setWebChromeClient(clientWrapper);
                    } else {
                        Logger2.e(TAG, "<initWebView> WebChromeClient in flutter is not supported now, please contact Alibaba Cloud RUM team");
                    }
                } else {
                    Logger2.d(TAG, "<initWebView> WebChromeClient is a normal WebChromeClient");
                    InstrumentedWebChromeClient clientWrapper
                        = new InstrumentedWebChromeClient(this, webChromeClient);
                    webView.setWebChromeClient(clientWrapper);
                }
            }
        }

        // end
        Logger2.d(TAG, "<initWebView> end, identity: %s", identity);
    }

    public void trackSetWebViewClient(WebView webView, WebViewClient webViewClient) {
        if (!validator.isValidWebView(webView)) {
            return;
        }

        String identity = identityHelper.getIdentity(webView);
        Logger2.d(TAG, "<setWebViewClient> start, identity: %s", identity);

        WebViewState webViewState = WebViewStateRegistry.obtain(webView);

        webViewState.setWebViewClient(webViewClient);

        addJavascriptInterface(webView);

        Logger2.d(TAG, "<setWebViewClient> end, identity: %s", identity);
    }

    /**
     * This is a no-op without registry state, and runs at most once per state. It is also a no-op
     * while JavaScript is off, since the bridge needs it.
     */
    public final void addJavascriptInterface(WebView webView) {
        // Uses get, not obtain, so this method never creates state.
        WebViewState webViewState = WebViewStateRegistry.get(webView);
        if (webViewState == null) {
            Logger2.d(TAG, "<addJavascriptInterface> webview state is null");
            return;
        }

        String identity = identityHelper.getIdentity(webView);
        Logger2.d(TAG, "<addJavascriptInterface> start, identity: %s", identity);

        // The flag is set only after registration succeeds, so each state gets at most one bridge.
        if (webViewState.javascriptInterfaceAdded) {
            Logger2.d(TAG, "<addJavascriptInterface> webview has been added javascript interface. identity: %s",
                    identity);
            return;
        }

        // leave the app's javascript setting as it is; skip the bridge if it is off
        if (!identityHelper.isJavaScriptEnabled(webView)) {
            Logger2.d(TAG, "<addJavascriptInterface> javascript is disabled, skip. identity: %s", identity);
            return;
        }

        // If the bridge constructor or registration throws, the flag stays false and the next call
        // tries again. A bridge stored just before a failed registration is then replaced.
        try {
            com.tordenix.rum.android.sdk.bridge.JavascriptBridge javascriptBridge
                = new com.tordenix.rum.android.sdk.bridge.JavascriptBridge(config, webView);
            webViewState.setJavascriptBridge(javascriptBridge);
            identityHelper.addJavascriptInterface(webView, javascriptBridge, SdkConstants.JS_INTERFACE_NAME);

            webViewState.javascriptInterfaceAdded = true;
        } catch (Throwable error) {
            Logger2.d(TAG,
                    "<addJavascriptInterface> add javascript interface failed. identity: %s, error: %s", identity,
                    error.getMessage());
        }

        Logger2.d(TAG, "<addJavascriptInterface> end, identity: %s", identity);
    }

    /**
     * Each check returns before any state is touched, so progress and URL are recorded only for
     * events that pass every check.
     */
    public void onProgressChanged(WebView webView, int newProgress) {
        Logger2.d(TAG, "<onProgressChanged> start");

        // check if webview injection is supported
        if (!validator.isInjectionSupported()) {
            Logger2.e(TAG, "<onProgressChanged> webview injection is not supported");
            return;
        }

        // is webview valid
        if (!validator.isValidWebView(webView)) {
            Logger2.e(TAG, "<onProgressChanged> webview is invalid");
            return;
        }

        if (!validator.isValidProgress(newProgress)) {
            Logger2.e(TAG, "<onProgressChanged> invalid progress: %d", newProgress);
            return;
        }

        // get identity
        String identity = identityHelper.getIdentity(webView);
        if (!validator.isValidIdentity(identity)) {
            Logger2.e(TAG, "<onProgressChanged> webview identity invalid: %s", identity);
            return;
        }

        Logger2.d(TAG, "<onProgressChanged> identity: %s, progress: %d", identity, newProgress);

        String url = identityHelper.getOriginalUrl(webView);
        if (!validator.isValidUrl(url)) {
            Logger2.i(TAG, "<onProgressChanged> webview original url is empty, skip inject script");
            return;
        }

        WebViewState webViewState = WebViewStateRegistry.obtain(webView);
        // Compares the new progress and URL with the ones stored by the previous valid event,
        // together with the current injected flag.
        boolean isComplete = injector.shouldInject(webViewState.injected, newProgress,
                webViewState.progress, url, webViewState.url);
        if (isComplete) {
            // Clearing the flag first means that if injectScript throws, the state reads as not
            // injected instead of keeping the earlier injection.
            if (webViewState.injected) {
                webViewState.injected = false;
                Logger2.d(TAG,
                        "<onProgressChanged> reset injection state,"
                                + " newProgress: %d, state.progress: %d, newUrl: %s, state.url: %s",
                        newProgress, webViewState.progress, url, webViewState.url);
            }
            injector.injectScript(webView, identity);
            webViewState.injected = true;
        }

        // Stored on every valid event, whether or not injection happened. For example, with state
        // injected, progress 100, URL A, an event at progress 30 for URL B that shouldInject
        // accepts clears the flag, injects, sets it true, then stores 30 and B.
        webViewState.progress = newProgress;
        webViewState.url = url;

        Logger2.d(TAG, "<onProgressChanged> end");
    }

    /**
     * Calls release on every stored bridge, skipping null states and states without a bridge.
     * States stay in the registry and their added flags are left as they are, so
     * addJavascriptInterface does not add a new bridge for those WebViews.
     */
    public void releaseJsBridges() {
        Map<String, WebViewState> cache = WebViewStateRegistry.getAll();
        if (cache == null || cache.isEmpty()) {
            return;
        }
        for (Map.Entry<String, WebViewState> entry : cache.entrySet()) {
            WebViewState state = entry.getValue();
            if (state == null) {
                continue;
            }
            com.tordenix.rum.android.sdk.bridge.JavascriptBridge bridge = state.getJavascriptBridge();
            if (bridge == null) {
                continue;
            }
            bridge.release();
        }
    }

}
