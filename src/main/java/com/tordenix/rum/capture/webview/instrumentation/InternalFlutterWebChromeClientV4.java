/*
 * Forwards each WebChromeClient callback overridden here to a WebChromeClientDelegate. It extends
 * the Flutter webview plugin's WebChromeClientProxyApi.SecureWebChromeClient, which sits in a
 * different plugin class from the one used by InternalFlutterWebChromeClientV3. Each fallback runs
 * the callback as that base class provides it. The fallbacks call super directly from lambdas or
 * method references, and the package-private class holds nothing but the delegate.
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

import com.tordenix.rum.android.sdk.instrumentation.InstrumentedClient;

import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;

class InternalFlutterWebChromeClientV4 extends WebChromeClientProxyApi.SecureWebChromeClient implements InstrumentedClient {

    /**
     * Built once from the instrumentation and the app's client, as in InstrumentedWebChromeClient.
     * Every callback below goes to it, with this class's base implementation as the fallback.
     */
    public final WebChromeClientDelegate delegate;

    public InternalFlutterWebChromeClientV4(WebViewInstrumentation webViewInstrumentation,
                                WebChromeClient client) {
        super();
        // Set after super() returns, so an override reached during the base constructor would see
        // delegate null.
        delegate = new WebChromeClientDelegate(webViewInstrumentation, client);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // super::getDefaultVideoPoster binds to WebChromeClientProxyApi.SecureWebChromeClient on
        // this instance, and the delegate's result is returned unchanged.
        return delegate.defaultVideoPoster(super::getDefaultVideoPoster);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.videoLoadingProgressView(super::getVideoLoadingProgressView);
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // A super call in a lambda targets the same base class for this object, with callback
        // captured as passed.
        delegate.visitedHistory(callback, () -> super.getVisitedHistory(callback));
    }

    @Override
    public void onCloseWindow(WebView window) {
        delegate.closeWindow(window, () -> super.onCloseWindow(window));
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returns consoleMessageWithFallback's boolean. The string overload below uses the
        // delegate's void consoleMessage.
        return delegate.consoleMessageWithFallback(consoleMessage,
                () -> super.onConsoleMessage(consoleMessage));
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        delegate.consoleMessage(message, lineNumber, sourceID,
                () -> super.onConsoleMessage(message, lineNumber, sourceID));
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
            Message resultMsg) {
        // The delegate's boolean is returned to WebView, and resultMsg is shared by the delegate
        // and the fallback.
        return delegate.createWindow(view, isDialog, isUserGesture, resultMsg,
                () -> super.onCreateWindow(view, isDialog, isUserGesture, resultMsg));
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
            long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // The quota arguments appear twice in identical order. Three of them are long, so a swap
        // between the lists still compiles.
        delegate.exceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                totalQuota, quotaUpdater, () -> super.onExceededDatabaseQuota(url,
                        databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater));
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        // For callbacks with no arguments, the super method reference alone is the fallback.
        delegate.geolocationPermissionsHidePrompt(super::onGeolocationPermissionsHidePrompt);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        delegate.geolocationPermissionsShowPrompt(origin, callback,
                () -> super.onGeolocationPermissionsShowPrompt(origin, callback));
    }

    @Override
    public void onHideCustomView() {
        delegate.hideCustomView(super::onHideCustomView);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The JS dialog callbacks return the delegate's boolean, which WebView reads as whether
        // the client handled the dialog.
        return delegate.jsAlert(view, url, message, result,
                () -> super.onJsAlert(view, url, message, result));
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate.jsBeforeUnload(view, url, message, result,
                () -> super.onJsBeforeUnload(view, url, message, result));
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.jsConfirm(view, url, message, result,
                () -> super.onJsConfirm(view, url, message, result));
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult result) {
        // defaultValue and the JsPromptResult are captured for the fallback exactly as received.
        return delegate.jsPrompt(view, url, message, defaultValue, result,
                () -> super.onJsPrompt(view, url, message, defaultValue, result));
    }

    @Override
    public boolean onJsTimeout() {
        return delegate.jsTimeout(super::onJsTimeout);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // One PermissionRequest object goes to the delegate and the fallback alike.
        delegate.permissionRequest(request, () -> super.onPermissionRequest(request));
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.cancelPermissionRequest(request, () -> super.onPermissionRequestCanceled(request));
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Uses the delegate's onProgressChanged, while InstrumentedWebChromeClient uses
        // progressChanged.
        delegate.onProgressChanged(view, progress, () -> super.onProgressChanged(view, progress));
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        delegate.receivedIcon(view, icon, () -> super.onReceivedIcon(view, icon));
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        delegate.receivedTitle(view, title, () -> super.onReceivedTitle(view, title));
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        delegate.receivedTouchIconUrl(view, url, precomposed,
                () -> super.onReceivedTouchIconUrl(view, url, precomposed));
    }

    @Override
    public void onRequestFocus(WebView view) {
        delegate.requestFocus(view, () -> super.onRequestFocus(view));
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The two onShowCustomView overloads map to showCustomView and
        // showCustomViewWithOrientation on the delegate.
        delegate.showCustomView(view, callback, () -> super.onShowCustomView(view, callback));
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        delegate.showCustomViewWithOrientation(view, requestedOrientation, callback,
                () -> super.onShowCustomView(view, requestedOrientation, callback));
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // The file-chooser arguments go unchanged to both paths, and the delegate's boolean is
        // returned.
        return delegate.showFileChooser(webView, filePathCallback, fileChooserParams,
                () -> super.onShowFileChooser(webView, filePathCallback, fileChooserParams));
    }
}
