/*
 * Checks once whether the X5 WebView class can be loaded and caches the answer in x5Available for
 * later calls.
 */
package com.tordenix.rum.android.sdk.webview;

public class X5Detector {
    public static final String X5_WEBVIEW_CLASS = "com.tencent.smtt.sdk.WebView";
    public static Boolean x5Available;

    public static boolean isX5Available() {
        if (x5Available == null) {
            try {
                // Class.forName also initializes the class when it is found.
                Class.forName(X5_WEBVIEW_CLASS);
                x5Available = true;
            } catch (ClassNotFoundException e) {
                x5Available = false;
            }
        }
        return x5Available;
    }
}
