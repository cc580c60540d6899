/*
 * Routes each WebChromeClient callback to the wrapped client when one is present, and otherwise
 * runs a caller-supplied fallback, which also supplies the return value for callbacks that have
 * one. Progress changes are the one exception: they go to the client, then to
 * WebViewInstrumentation, and then the fallback runs as well. Every other method runs exactly one
 * of the client or the fallback. Both fields are fixed at construction, either may be null, and
 * the class keeps no other state.
 */
package com.tordenix.rum.capture.webview.instrumentation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.tordenix.rum.android.sdk.logging.Logger2;

/**
 * Forwards WebChromeClient callbacks to a wrapped client, or runs the given fallback when there is none.
 */
public final class WebChromeClientDelegate {
    
    public static final String TAG = "WebView [WebChromeClientDelegate]";
    
    /**
     * Used only by onProgressChanged, which skips it when null.
     */
    public final WebViewInstrumentation instrumentation;
    /**
     * Target of every forwarded callback; when null, every method falls through to its fallback.
     */
    public final WebChromeClient delegate;
    
    public WebChromeClientDelegate(WebViewInstrumentation instrumentation, WebChromeClient delegate) {
        this.instrumentation = instrumentation;
        this.delegate = delegate;
    }
    
    /**
     * The order here is client, then instrumentation, then fallback, and the fallback runs even
     * when a client is present. With no client and no instrumentation, only the fallback runs. An
     * exception from the wrapped client ends the call before instrumentation or the fallback runs.
     */
    public void onProgressChanged(WebView view, int newProgress, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onProgressChanged(view, newProgress);
            Logger2.d(TAG, "<onProgressChanged> call delegate end");
        }
        
        if (instrumentation != null) {
            instrumentation.onProgressChanged(view, newProgress);
        }
        
        fallback.run();
    }
    
    /**
     * Value-returning callbacks hand back the client's answer unchanged, null included; the
     * fallback is called only when there is no client.
     */
    public View videoLoadingProgressView(ValueFallback<View> fallback) {
        if (delegate != null) return delegate.getVideoLoadingProgressView();
        return fallback.call();
    }
    
    /**
     * Void callbacks share one shape: forward and return early, so the fallback never runs
     * alongside the wrapped client.
     */
    public void receivedIcon(WebView view, Bitmap icon, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onReceivedIcon(view, icon);
            return;
        }
        fallback.run();
    }
    
    public void receivedTouchIconUrl(WebView view, String url, boolean precomposed, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        fallback.run();
    }
    
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onShowCustomView(view, callback);
            return;
        }
        fallback.run();
    }
    
    /**
     * Forwards to the three-argument onShowCustomView overload so the requested orientation
     * reaches the client.
     */
    public void showCustomViewWithOrientation(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        fallback.run();
    }
    
    public void hideCustomView(VoidFallback fallback) {
        if (delegate != null) {
            delegate.onHideCustomView();
            return;
        }
        fallback.run();
    }
    
    /**
     * With no client, the fallback's Boolean is unboxed to the primitive return type, so a null
     * from it throws NullPointerException; the same holds for every boolean method here.
     */
    public boolean createWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg, WebChromeClientDelegate.ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        return fallback.call();
    }
    
    public void closeWindow(WebView view, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onCloseWindow(view);
            return;
        }
        fallback.run();
    }
    
    /**
     * The JsResult is passed through untouched, so when the client returns true it is the client
     * that must confirm or cancel the dialog.
     */
    public boolean jsAlert(WebView view, String url, String message, android.webkit.JsResult result, ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onJsAlert(view, url, message, result);
        return fallback.call();
    }
    
    public boolean jsConfirm(WebView view, String url, String message, android.webkit.JsResult result, ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onJsConfirm(view, url, message, result);
        return fallback.call();
    }
    
    public boolean jsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result, ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onJsPrompt(view, url, message, defaultValue, result);
        return fallback.call();
    }
    
    public boolean jsBeforeUnload(WebView view, String url, String message, JsResult result, ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onJsBeforeUnload(view, url, message, result);
        return fallback.call();
    }
    
    /**
     * All quota figures and the updater go to the client in the same order they arrive; with no
     * client, the fallback alone decides whether the updater is ever called.
     */
    public void exceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater updater, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, updater);
            return;
        }
        fallback.run();
    }
    
    public void geolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        fallback.run();
    }
    
    public void geolocationPermissionsHidePrompt(VoidFallback fallback) {
        if (delegate != null) {
            delegate.onGeolocationPermissionsHidePrompt();
            return;
        }
        fallback.run();
    }
    
    public void permissionRequest(PermissionRequest request, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onPermissionRequest(request);
            return;
        }
        fallback.run();
    }
    
    public void cancelPermissionRequest(PermissionRequest request, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onPermissionRequestCanceled(request);
            return;
        }
        fallback.run();
    }
    
    public boolean jsTimeout(ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onJsTimeout();
        return fallback.call();
    }
    
    /**
     * The older three-argument console callback; the ConsoleMessage form goes through
     * consoleMessageWithFallback, and the two are routed independently.
     */
    public void consoleMessage(String message, int lineNumber, String sourceID, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        fallback.run();
    }
    
    public boolean consoleMessageWithFallback(ConsoleMessage consoleMessage, ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onConsoleMessage(consoleMessage);
        return fallback.call();
    }
    
    public Bitmap defaultVideoPoster(ValueFallback<Bitmap> fallback) {
        if (delegate != null) return delegate.getDefaultVideoPoster();
        return fallback.call();
    }
    
    /**
     * The history callback is handed to the client; without one, the fallback decides whether the
     * callback is ever invoked.
     */
    public void visitedHistory(ValueCallback<String[]> callback, VoidFallback fallback) {
        if (delegate != null) {
            delegate.getVisitedHistory(callback);
            return;
        }
        fallback.run();
    }
    
    /**
     * The client's return value tells the WebView whether the client took ownership of
     * filePathCallback; a null Boolean from the fallback throws during unboxing.
     */
    public boolean showFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams, ValueFallback<Boolean> fallback) {
        if (delegate != null) return delegate.onShowFileChooser(view, filePathCallback, fileChooserParams);
        return fallback.call();
    }
    
    public void requestFocus(WebView view, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onRequestFocus(view);
            return;
        }
        fallback.run();
    }
    
    public void receivedTitle(WebView view, String title, VoidFallback fallback) {
        if (delegate != null) {
            delegate.onReceivedTitle(view, title);
            return;
        }
        fallback.run();
    }
    
    // Generic fallback interfaces
    public interface ValueFallback<T> {
        /**
         * Supplies the result when no client is wrapped; for boolean callbacks it must not return
         * null.
         */
        T call();
    }
    
    public interface VoidFallback {
        /**
         * Runs when no client is wrapped, and in onProgressChanged it runs on every call.
         */
        void run();
    }
}
