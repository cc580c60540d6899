/*
 * Static entry points that hand UI events, WebView calls and HTTP client creation to the SDK's
 * capture components. Click, touch, list, dialog, radio, tab and menu events go to
 * CaptureActionService, either directly or as a view description recorded as a "click" action
 * through clickView. Platform and com.tencent.smtt WebView calls are forwarded to WebViewHook,
 * most of them wrapped in debug logs. OkHttp 3, OkHttp 2 and URLConnection calls pass through
 * their capture wrappers, and the OkHttp paths fall back to the plain client or call when the
 * wrapper yields null.
 */
package com.tordenix.rum.android.sdk.track;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import com.tordenix.rum.android.sdk.util.AopUtils;
import com.tordenix.rum.android.sdk.util.CurrentActivityResolver;
import com.tordenix.rum.android.sdk.util.DebugChecker;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.webview.WebViewHook;
import com.tordenix.rum.android.sdk.app.ApplicationHolder;
import com.tordenix.rum.android.sdk.eventlistener.CaptureOkHttp3Service;
import com.tordenix.rum.android.sdk.okhttp2.CaptureOkHttp2Service;
import com.tordenix.rum.android.sdk.urlconnection.HttpUrlConnectionHook;
import com.tordenix.rum.capture.action.CaptureActionService;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.tencent.smtt.sdk.WebView;

import java.net.URLConnection;
import java.util.Map;

import org.chromium.net.ExperimentalCronetEngine;

public class TrackInstrument {

public static final String TAG = "TrackInstrument";

    /**
     * Overload without extra headers; forwards to the three-argument version with null headers.
     */
    public static void loadUrl(View view, String url) {
        loadUrl(view, url, null);
    }

    /**
     * Same as loadUrl but for the com.tencent.smtt WebView type.
     */
    public static void loadX5Url(WebView view, String url) {
        loadX5Url(view, url, null);
    }


    /**
     * Uses view.isPressed() as the click flag, so a click is recorded only while the view reports
     * the pressed state; exceptions, including a null view, are logged and swallowed.
     */
    public static void trackViewOnClick(Object object, View view) {
        try {
            boolean isOnClick = view.isPressed();
            trackViewOnClick(object, view, isOnClick);
        } catch (Exception e) {
            Logger2.error(TAG, "trace view on click failed, e: %s", e.getMessage());
        }
    }

    public static void trackViewOnClick(View view) {
        // Forwards to CaptureActionService.onViewClick without the pressed-state check or
        // exception handling of the two-argument variant.
        CaptureActionService.onViewClick(view);
    }

    /**
     * The touch event goes to CaptureActionService with its view, without the pressed-state
     * filtering used for clicks.
     */
    public static void trackViewOnTouch(View view, MotionEvent event) {
        CaptureActionService.onViewTouch(view, event);
    }
    public static void trackListView(AdapterView<?> parent, View view, int position) {
        CaptureActionService.onAdapterItemClick(parent, view, position);
    }
    public static void trackExpandableListViewOnChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition) {
        CaptureActionService.onExpandableChildClick(parent, view, groupPosition, childPosition);
    }
    public static void trackExpandableListViewOnGroupClick(ExpandableListView parent, View view, int groupPosition) {
        // Passes true directly, so group clicks are recorded without the pressed-state check and
        // with no listener object.
        trackViewOnClick(null, view, true);
    }
    public static void trackDialog(DialogInterface dialogInterface, int which) {
        CaptureActionService.onDialogClick(dialogInterface, which);
    }
    public static void trackRadioGroup(RadioGroup radioGroup, int checkedId) {
        CaptureActionService.onRadioClick(radioGroup, checkedId);
    }
    /**
     * The tab tag is recorded as given, with no view or listener lookup.
     */
    public static void trackTabHost(String tag) {
        CaptureActionService.recordClickStatic(tag);
    }

    /**
     * When isOnClick is false nothing is recorded; otherwise the listener's class details and
     * AopUtils' view description go to clickView, and any exception is logged instead of reaching
     * the host handler.
     */
    public static void trackViewOnClick(Object object, View view, boolean isOnClick) {
        if (isOnClick) {
            try {
                Class<?> clickClass = AopUtils.getClassOf(object);
                String simpleClassName = AopUtils.getSimpleClassName(object);
                String superclassName = AopUtils.getSuperclassName(object);
                String viewTag = AopUtils.describeView(view);
                clickView(clickClass, simpleClassName, superclassName, viewTag);
            } catch (Exception e) {
                Logger2.error(TAG, "trace view on click failed, e: %s", e.getMessage());
            }
        }
    }

    /**
     * Both arguments are required; if either is null, the method logs and returns before anything
     * is recorded.
     */
    public static void trackMenuItem(Object object, MenuItem menuItem) {
        try {
            if (object == null || menuItem == null) {
                Logger2.error(TAG, "trace menu failed, object or menuItem is null.");
                return;
            }
            Class<?> activityClass = AopUtils.getClassOf(object);
            String activityName = AopUtils.getSimpleClassName(object);
            String classBundle = AopUtils.getSuperclassName(object);
            String description = AopUtils.getMenuItemDescription(menuItem);
            clickView(activityClass, activityName, classBundle, description);
        } catch (Exception e) {
            Logger2.error(TAG, "trace menu failed, e: %s", e.getMessage());
        }
    }

    /**
     * Unlike the two-argument overload, this one hands the item straight to CaptureActionService,
     * with no null check here.
     */
    public static void trackMenuItem(MenuItem menuItem) {
        CaptureActionService.onMenuItemClick(menuItem);
    }

    
    
    /**
     * Only logs at info level; no lifecycle data is recorded.
     */
    public static void activityOnCreate(Class<?> class2) {
        Logger2.info(TAG, "activity on create deprecated!");
    }

    public static void activityOnDestroy(Class<?> class2) {
        Logger2.info(TAG, "activity on destroy deprecated!");
    }

    public static void clickView(Class<?> class3, String string, String string2, String vtp) {
        
        Logger2.info(TAG, "The vtp of current action event is: %s", vtp);
        CaptureActionService.recordAction(vtp, "click");
    }


    /**
     * Debug log lines bracket the hook call; the end line is skipped if the hook throws.
     */
    public static void loadData(View view, String data, String mimeType, String encoding) {
        Logger2.debug(TAG, "<loadData> start");
        WebViewHook.loadData(view, data, mimeType, encoding);
        Logger2.debug(TAG, "<loadData> end");
    }

    public static void loadDataWithBaseURL(View view, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger2.debug(TAG, "<loadDataWithBaseURL> start, url: %s", baseUrl);
        WebViewHook.loadDataWithBaseURL(view, baseUrl, data, mimeType, encoding, historyUrl);
        Logger2.debug(TAG, "<loadDataWithBaseURL> end");
    }

    public static void loadUrl(View view, String url, Map<String, String> additionalHttpHeaders) {
        Logger2.debug(TAG, "<loadUrl> start, url: %s", url);
        WebViewHook.loadUrl(view, url, additionalHttpHeaders);
        Logger2.debug(TAG, "<loadUrl> end");
    }

    /**
     * Mirrors loadData for the com.tencent.smtt WebView type, with the same bracketing logs.
     */
    public static void loadX5Data(WebView webview, String data, String mimeType, String encoding) {
        Logger2.debug(TAG, "<loadX5Data> start");
        WebViewHook.loadX5Data(webview, data, mimeType, encoding);
        Logger2.debug(TAG, "<loadX5Data> end");
    }

    public static void loadX5DataWithBaseURL(WebView webview, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger2.debug(TAG, "<loadX5DataWithBaseURL> start, url: %s", baseUrl);
        WebViewHook.loadX5DataWithBaseURL(webview, baseUrl, data, mimeType, encoding, historyUrl);
        Logger2.debug(TAG, "<loadX5DataWithBaseURL> end");
    }

    public static void loadX5Url(WebView webview, String url, Map<String, String> additionalHttpHeaders) {
        Logger2.debug(TAG, "<loadX5Url> start, url: %s", url);
        WebViewHook.loadX5Url(webview, url, additionalHttpHeaders);
        Logger2.debug(TAG, "<loadX5Url> end");
    }

    /**
     * Progress callbacks go straight to WebViewHook without logging.
     */
    public static void onProgressChanged(android.webkit.WebView webview, int newProgress) {
        WebViewHook.onProgressChanged(webview, newProgress);
    }

    public static void onX5ProgressChanged(WebView webview, int newProgress) {
        WebViewHook.onX5ProgressChanged(webview, newProgress);
    }

    /**
     * Post data is passed to WebViewHook unchanged; only the url is logged.
     */
    public static void postUrl(View view, String url, byte[] postData) {
        Logger2.debug(TAG, "<postUrl> start, url: %s", url);
        WebViewHook.postUrl(view, url, postData);
        Logger2.debug(TAG, "<postUrl> end");
    }

    public static void postX5Url(WebView webview, String url, byte[] postData) {
        Logger2.debug(TAG, "<postX5Url> start, url: %s", url);
        WebViewHook.postX5Url(webview, url, postData);
        Logger2.debug(TAG, "<postX5Url> end");
    }

    /**
     * Client setters forward to WebViewHook unchanged, for both the platform and com.tencent.smtt
     * WebView types.
     */
    public static void setWebChromeClient(android.webkit.WebView webView, android.webkit.WebChromeClient webChromeClient) {
        WebViewHook.setWebChromeClient(webView, webChromeClient);
    }

    public static void setWebViewClient(android.webkit.WebView webView, android.webkit.WebViewClient webViewClient) {
        WebViewHook.setWebViewClient(webView, webViewClient);
    }

    public static void setX5WebChromeClient(WebView webView, com.tencent.smtt.sdk.WebChromeClient webChromeClient) {
        WebViewHook.setX5WebChromeClient(webView, webChromeClient);
    }

    public static void setX5WebViewClient(WebView webView, com.tencent.smtt.sdk.WebViewClient webViewClient) {
        WebViewHook.setX5WebViewClient(webView, webViewClient);
    }

    public static void startActivityByWay(Boolean perform, Intent intent) {
        
    }

    /**
     * A null argument falls back to ApplicationHolder's application, and if neither is available
     * the method returns at once; exceptions are logged rather than thrown.
     */
    public static void startApp(Application application) {
        try {
            Application resolvedApplication = (application != null) ? application : ApplicationHolder.getApplication();
            if (resolvedApplication == null) {
                return;
            }
            if (DebugChecker.isDebuggable(resolvedApplication)) {
                Class<?> activityClass = CurrentActivityResolver.getCurrentActivityClass();
                if (application == null || activityClass == null || !activityClass.isInstance(application)) {                   
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "start app failed, err: %s", e.getMessage());
        }
    }

    public static Runnable wrapRunnable(Runnable toBeWrapped) {
        return toBeWrapped;
    }

    

    public static ExperimentalCronetEngine trackCronetBuilder (org.chromium.net.ExperimentalCronetEngine.Builder builder) {
        return builder.build();
    }
    

    

    

    /**
     * If CaptureOkHttp3Service returns null, the builder is built as it stands, so the caller gets
     * a client either way.
     */
    public static okhttp3.OkHttpClient trackOkHttpBuilder (okhttp3.OkHttpClient.Builder builder) {
        okhttp3.OkHttpClient wrappedClient = CaptureOkHttp3Service.wrapClient(builder);
        return wrappedClient != null ? wrappedClient : builder.build();
    }

    /**
     * Same fallback for OkHttp 2: a null call from the capture service means the client creates
     * the call itself.
     */
    public static Call trackOkHttp2Client(OkHttpClient client, Request request) {
        Call call = CaptureOkHttp2Service.newCall(client, request);
        return call != null ? call : client.newCall(request);
    }

    /**
     * Whatever HttpUrlConnectionHook returns is handed back to the caller.
     */
    public static URLConnection trackHttpUrlConnection(URLConnection conn) {
        return HttpUrlConnectionHook.wrapConnection(conn);
    }
}
