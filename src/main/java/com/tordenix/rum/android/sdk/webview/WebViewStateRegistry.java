/*
 * Keeps one WebViewState per WebView identity string in a static concurrent map shared by the
 * whole process. getState only looks up, while getOrCreateState adds a state on first sight; both
 * return null for a null WebView.
 */
package com.tordenix.rum.android.sdk.webview;

import com.tordenix.rum.android.sdk.util.WebViewIdentity;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewStateRegistry {
    public static final Map<String, WebViewState> REGISTRY;

    static {
        REGISTRY = new ConcurrentHashMap<>();
    }
    public static Map<String, WebViewState> getAllStates() {
        // Returns the live map itself, so callers see later additions and removals.
        return REGISTRY;
    }
    public static WebViewState getState(WebView webView) {
        if (webView == null) {
            return null;
        }
        String identity = WebViewIdentity.of(webView);
        return REGISTRY.get(identity);
    }
    public static WebViewState getOrCreateState(WebView webView) {
        if (webView == null) {
            return null;
        }
        String identity = WebViewIdentity.of(webView);
        WebViewState state = REGISTRY.get(identity);
        if (state == null) {
            state = new WebViewState(webView, identity);
            REGISTRY.put(identity, state);
        }
        return state;
    }

    /**
     * Entries leave the map only through this method; until then each state keeps its bridge
     * reachable.
     */
    public static void removeState(String identity) {
        if (identity == null) {
            return;
        }
        REGISTRY.remove(identity);
    }
}
