/*
 * Wraps a WebChromeClient so that each callback overridden here is handed to a
 * WebChromeClientDelegate built from the instrumentation and that client. Each override passes the
 * delegate its own arguments plus a fallback that runs the base WebChromeClient implementation
 * through a private super* helper. Callbacks with a result return whatever the delegate returns.
 * The class holds no state besides the delegate, so whether the wrapped client, the fallback or
 * both run is decided entirely inside the delegate.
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

public class InstrumentedWebChromeClient extends WebChromeClient implements InstrumentedClient {

    /**
     * Public and final: it is assigned once in the constructor and can be read from outside, so
     * code holding this client reaches the same delegate that the callbacks use.
     */
    public final WebChromeClientDelegate delegate;

    public InstrumentedWebChromeClient(WebViewInstrumentation webViewInstrumentation,
            WebChromeClient client) {
        // delegate is assigned only after super() returns, so an override reached from the
        // superclass constructor would find it null.
        super();
        delegate = new WebChromeClientDelegate(webViewInstrumentation, client);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // For callbacks with no arguments, a method reference to the private helper serves as the
        // fallback. The value-returning callbacks hand back exactly what the delegate returns.
        return delegate.defaultVideoPoster(this::superDefaultVideoPoster);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.videoLoadingProgressView(this::superVideoLoadingProgressView);
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // The lambda captures callback, so the fallback runs with exactly the argument the WebView
        // passed.
        delegate.visitedHistory(callback, () -> superVisitedHistory(callback));
    }

    @Override
    public void onCloseWindow(WebView window) {
        delegate.closeWindow(window, () -> superCloseWindow(window));
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The ConsoleMessage overload goes to consoleMessageWithFallback and returns its boolean.
        // The older string overload below goes to consoleMessage and returns nothing.
        return delegate.consoleMessageWithFallback(consoleMessage,
                () -> superConsoleMessage(consoleMessage));
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        delegate.consoleMessage(message, lineNumber, sourceID,
                () -> superConsoleMessageText(message, lineNumber, sourceID));
    }

    @Override
    public boolean onCreateWindow(WebView view,
            boolean isDialog,
            boolean isUserGesture,
            Message resultMsg) {
        // The resultMsg captured in the fallback is the same Message object the delegate receives,
        // so both paths work on one message.
        return delegate.createWindow(view, isDialog, isUserGesture, resultMsg,
                () -> superCreateWindow(view, isDialog, isUserGesture, resultMsg));
    }

    @Override
    public void onExceededDatabaseQuota(String url,
            String databaseIdentifier,
            long quota,
            long estimatedDatabaseSize,
            long totalQuota,
            WebStorage.QuotaUpdater quotaUpdater) {
        // The six quota arguments are written twice, once for the delegate and once inside the
        // fallback, in the same order. Keep the two lists aligned: three of them are long, so a
        // swap still compiles.
        delegate.exceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                totalQuota, quotaUpdater, () -> superExceededDatabaseQuota(url, databaseIdentifier,
                        quota, estimatedDatabaseSize, totalQuota, quotaUpdater));
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.geolocationPermissionsHidePrompt(this::superGeolocationPermissionsHidePrompt);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // origin and callback reach the delegate and the fallback unchanged.
        delegate.geolocationPermissionsShowPrompt(origin, callback,
                () -> superGeolocationPermissionsShowPrompt(origin, callback));
    }

    @Override
    public void onHideCustomView() {
        delegate.hideCustomView(this::superHideCustomView);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The JS dialog callbacks return the delegate's boolean, which WebView reads as whether
        // the client handled the dialog itself.
        return delegate.jsAlert(view, url, message, result,
                () -> superJsAlert(view, url, message, result));
    }

    @Override
    public boolean onJsBeforeUnload(WebView view,
            String url,
            String message,
            JsResult result) {
        return delegate.jsBeforeUnload(view, url, message, result,
                () -> superJsBeforeUnload(view, url, message, result));
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.jsConfirm(view, url, message, result,
                () -> superJsConfirm(view, url, message, result));
    }

    @Override
    public boolean onJsPrompt(WebView view,
            String url,
            String message,
            String defaultValue,
            JsPromptResult result) {
        // jsPrompt also receives defaultValue and the JsPromptResult, and the same pair is
        // captured for the fallback.
        return delegate.jsPrompt(view, url, message, defaultValue, result,
                () -> superJsPrompt(view, url, message, defaultValue, result));
    }

    @Override
    public boolean onJsTimeout() {
        return delegate.jsTimeout(this::superJsTimeout);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Both permission callbacks pass one PermissionRequest object to the delegate and to the
        // fallback alike.
        delegate.permissionRequest(request, () -> superPermissionRequest(request));
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.cancelPermissionRequest(request,
                () -> superPermissionRequestCanceled(request));
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Progress goes to the delegate's progressChanged. The Flutter client classes in this
        // package call onProgressChanged on the delegate instead, so renaming either delegate
        // method touches different classes.
        delegate.progressChanged(view, progress, () -> superProgressChanged(view, progress));
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        delegate.receivedIcon(view, icon, () -> superReceivedIcon(view, icon));
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title, icon and touch-icon callbacks forward the WebView first, followed by the page
        // data, without changing either.
        delegate.receivedTitle(view, title, () -> superReceivedTitle(view, title));
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        delegate.receivedTouchIconUrl(view, url, precomposed,
                () -> superReceivedTouchIconUrl(view, url, precomposed));
    }

    @Override
    public void onRequestFocus(WebView view) {
        delegate.requestFocus(view, () -> superRequestFocus(view));
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The two onShowCustomView overloads map to different delegate methods: this one to
        // showCustomView, and the overload with requestedOrientation to
        // showCustomViewWithOrientation.
        delegate.showCustomView(view, callback, () -> superShowCustomView(view, callback));

    }

    @Override
    public void onShowCustomView(View view,
            int requestedOrientation,
            CustomViewCallback callback) {
        delegate.showCustomViewWithOrientation(view, requestedOrientation, callback,
                () -> superShowCustomViewWithCode(view, requestedOrientation, callback));
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // filePathCallback and fileChooserParams pass unchanged to the delegate and to the
        // fallback, and the delegate's boolean is returned to WebView.
        return delegate.showFileChooser(webView, filePathCallback, fileChooserParams,
                () -> superShowFileChooser(webView, filePathCallback, fileChooserParams));
    }

    /**
     * Each private super* helper below calls the matching WebChromeClient base method with its
     * arguments unchanged. These helpers are the fallbacks handed to the delegate above.
     */
    private Bitmap superDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    private View superVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    private void superVisitedHistory(ValueCallback<String[]> callback) {
        super.getVisitedHistory(callback);
    }

    private void superCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    /**
     * Helpers for callbacks with a result are declared to return boxed Boolean, so the primitive
     * from the base method is autoboxed on return.
     */
    private Boolean superConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    private void superConsoleMessageText(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    private Boolean superCreateWindow(WebView view,
            boolean isDialog,
            boolean isUserGesture,
            Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    private void superExceededDatabaseQuota(String url,
            String databaseIdentifier,
            long quota,
            long estimatedDatabaseSize,
            long totalQuota,
            WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                totalQuota, quotaUpdater);
    }

    private void superGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    private void superGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    private void superHideCustomView() {
        super.onHideCustomView();
    }

    private Boolean superJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    private Boolean superJsBeforeUnload(WebView view,
            String url,
            String message,
            JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    private Boolean superJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    private Boolean superJsPrompt(WebView view,
            String url,
            String message,
            String defaultValue,
            JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    private Boolean superJsTimeout() {
        return super.onJsTimeout();
    }

    private void superPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    private void superPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    private void superProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
    }

    private void superReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    private void superReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    private void superReceivedTouchIconUrl(WebView view,
            String url,
            boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    private void superRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    private void superShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    private void superShowCustomViewWithCode(View view,
            int requestedOrientation,
            CustomViewCallback callback) {
        // Calls the base onShowCustomView overload that takes requestedOrientation.
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    private Boolean superShowFileChooser(WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
