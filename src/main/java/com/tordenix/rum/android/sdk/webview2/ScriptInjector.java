/*
 * Injects the RUM web script into a WebView: it loads the bundled asset through the bridge, wraps
 * it so it runs only once the page's DOM is usable, prepends the SDK configuration as
 * window.__webview_rum, and evaluates the result. All WebView access goes through the
 * ConsumerAdapter. injectScript catches every error, so a failed injection only logs.
 */
package com.tordenix.rum.android.sdk.webview2;

import android.webkit.WebView;

import com.tordenix.rum.android.sdk.contract.ConsumerAdapter;
import com.tordenix.rum.android.sdk.contract.IScriptInjector;
import com.tordenix.rum.android.sdk.reporting.EventReporter;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.android.sdk.util.UrlComparator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import unnamed.MiscHelpers;

public class ScriptInjector implements IScriptInjector {
    public static final String SCRIPT_ASSET = "webview-sdk.js";
    public static final String LOG_TAG = "WebView [ScriptInjector]";
    
    public final ConsumerAdapter bridge;

    public ScriptInjector(ConsumerAdapter bridge) {
        this.bridge = bridge;
    }
    
    @Override
    public String wrapScript(String str) {
        
        // Empty input yields an empty string rather than a wrapper around nothing.
        if (UrlComparator.isEmpty(str)) {
            return "";
        }

        // wrap with waiting for document is ready.
        String scriptCode = MiscHelpers.concatStrings(
                "(function(){'use strict';function isReadyToExecute(){if(typeof window==='undefined'){window.console.error('[RumSDK] window is undefined');return false}if(!window.document){window.console.error('[RumSDK] document is not ready');return false}if(!window.document.createElement||!window.document.addEventListener){window.console.error('[RumSDK] document.createElement or document.addEventListener not ready');return false}window.console.log('[RumSDK] ready to execute');return true}function executeOriginalSDK(){try{window.executing_date=new Date().toISOString();window.console.log('[RumSDK] Executing original SDK at',window.executing_date);",
                str,
                "window.console.log('[RumSDK] Original SDK executed successfully, ',window.executing_date);return true}catch(error){window.console.error('[RumSDK] Failed to execute original SDK:',error);return false}}function tryExecuteWithDelay(maxRetries,currentRetry){maxRetries=maxRetries||50;currentRetry=currentRetry||0;if(isReadyToExecute()){executeOriginalSDK();return}if(currentRetry>=maxRetries){window.console.error('[RumSDK] Max retries reached, forcing execution');executeOriginalSDK();return}var delay=Math.min(10+currentRetry*5,100);setTimeout(function(){tryExecuteWithDelay(maxRetries,currentRetry+1)},delay)}function initializeExecution(){if(isReadyToExecute()){executeOriginalSDK();return}if(document.readyState==='loading'){document.addEventListener('DOMContentLoaded',function(){if(isReadyToExecute()){executeOriginalSDK()}else{tryExecuteWithDelay()}})}else{tryExecuteWithDelay()}window.addEventListener('load',function(){if(!window.RumSDK||!window.RumSDK._initialized){window.console.error('[RumSDK] Fallback execution on window load');executeOriginalSDK()}})}initializeExecution()})();\n//# sourceURL=alr_rum_sdk.js"
        );
        return scriptCode;
    }

    @Override
    public String readScript(WebView webView) throws IOException {
        // Both streams are closed by try-with-resources even when reading fails; an IOException
        // from the bridge reaches the caller.
        try (InputStream inputStream = bridge.openAsset(webView, SCRIPT_ASSET)) {
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                // toString decodes the bytes with the platform default charset.
                return byteArrayOutputStream.toString();
            }
        }
    }

    @Override
    public boolean shouldInject(boolean z, int i, int i2, String str, String str2) {
        // Returns false only when z is true, i is at least i2 and the two strings compare the
        // same; for example, z true, i 100, i2 80 and equal strings gives false, while i 50 gives
        // true.
        if (!z) {
            return true;
        }

        return i >= i2 && UrlComparator.isSame(str, str2) ? false : true;
    }

    @Override
    public void injectScript(WebView webView, String str) {

        Logger2.d(LOG_TAG, "<injectScript> start, identity: %s", str);

        try {
            JSONObject sdkConfigureJson1 = ConfigJsonBuilder.toJson(EventReporter.getConfig());
            String sdkConfigureJson = sdkConfigureJson1 != null ? sdkConfigureJson1.toString() : "";
            // The config assignment comes first in the same evaluated string, so the value is set
            // before the wrapped script runs.
            String injectCode = "window.__webview_rum=" + sdkConfigureJson + ";" + wrapScript(readScript(webView));

            // The null callback discards the evaluation result.
            bridge.evaluateJavascript(webView, injectCode, null /* empty callback */);

            Logger2.d(LOG_TAG, "<injectScript> inject js success. identity: %s, url: %s", str, bridge.getOriginalUrl(webView));
        } catch (Throwable th) {
            Logger2.e(LOG_TAG, "<injectScript> inject js failed. identity: %s, error: %s", str, th.getMessage());
        }

        Logger2.d(LOG_TAG, "<injectScript> end, identity: %s", str);
    }
}
