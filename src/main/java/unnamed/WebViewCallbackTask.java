/*
 * Task that calls back into the owner object when its interface method call_2 runs, with the mode
 * byte choosing the static method. Mode 0 casts target to a View and extra to a CustomViewCallback
 * and calls i. Any other mode casts both to String and calls l. Each call also passes the owner
 * and the index.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

public final class WebViewCallbackTask implements com.tordenix.rum.capture.webview.instrumentation.b.a {
    public final byte mode;
    public final com.tordenix.rum.capture.webview.instrumentation.a owner;
    public final Object target;      // View or String
    public final int index;
    public final Object extra;       // CustomViewCallback or String

    public WebViewCallbackTask(com.tordenix.rum.capture.webview.instrumentation.a owner, Object target, int index, Object extra, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void call_2() {
        byte mode = this.mode;
        Object extra = this.extra;
        int index = this.index;
        Object target = this.target;
        com.tordenix.rum.capture.webview.instrumentation.a owner = this.owner;

        // A target or extra of the wrong type for the mode throws ClassCastException only when
        // call_2 runs, not when the task is built.
        switch (mode) {
            case 0:
                com.tordenix.rum.capture.webview.instrumentation.a.i(owner, (View) target, index, (WebChromeClient.CustomViewCallback) extra);
                break;
            default:
                com.tordenix.rum.capture.webview.instrumentation.a.l(owner, (String) target, index, (String) extra);
                break;
        }
    }
}
