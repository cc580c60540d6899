/*
 * Guards the WebView bridge. It checks that a WebView exists and has a non-empty identity from the
 * bridge, that progress lies within 0 to 100, and that URLs and identities are non-empty;
 * isSupported reports true unconditionally.
 */
package com.tordenix.rum.android.sdk.webview2;

import android.webkit.WebView;

import com.tordenix.rum.android.sdk.contract.ConsumerAdapter;
import com.tordenix.rum.android.sdk.contract.IWebViewValidator;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.util.UrlComparator;

public class WebViewValidator implements IWebViewValidator {

    public static final int MIN_API_LEVEL = 19;
    public static final String LOG_TAG = "WebView [WebViewValidator]";
    public final ConsumerAdapter bridge;

    public WebViewValidator(ConsumerAdapter bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean isValidProgress(int i) {
        // Both ends are included: 0 and 100 pass, while -1 and 101 fail.
        return i >= 0 && i <= 100;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isValidIdentity(String str) {
        return !UrlComparator.isEmpty(str);
    }

    @Override
    public boolean isValidWebView(WebView webView) {
        if (webView == null) {
            Logger2.e(LOG_TAG, "<isValidWebView> webview is null");
            return false;
        }

        // The identity comes from the bridge, so what counts as valid depends on the adapter the
        // validator was built with.
        String identity = bridge.getIdentity(webView);

        if (!isValidIdentity(identity)) {
            Logger2.e(LOG_TAG, "<isValidWebView> webview identity invalid: %s", identity);
            return false;
        }

        return true;
    }

    @Override
    public boolean isValidUrl(String str) {
        return !UrlComparator.isEmpty(str);
    }
}
