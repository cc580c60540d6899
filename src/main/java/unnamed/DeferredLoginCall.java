/*
 * Bundles four stored values so one object can answer either of two unrelated callbacks: the first
 * constructor fills it for the Facebook service-client `completed` path, the second for the
 * `b.b_2` `call` path. Every field is typed `Object` and cast back when the callback fires. Only
 * the method matching the constructor used should be invoked. The other method's casts fail with a
 * `ClassCastException` on non-null values of the wrong type.
 */
package unnamed;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;

public final class DeferredLoginCall implements PlatformServiceClient.CompletedListener, com.tordenix.rum.capture.webview.instrumentation.b.b_2 {
    public final Object source;
    public final Object text;
    public final Object callback;
    public final Object options;

    /**
     * The field names do not follow the parameter order: the logger goes into `callback`, the
     * status callback into `options`, and the second string into `text`.
     */
    public DeferredLoginCall(String str, LoginLogger loginLogger, LoginStatusCallback loginStatusCallback, String str2) {
        this.source = str;
        this.callback = loginLogger;
        this.options = loginStatusCallback;
        this.text = str2;
    }

    public DeferredLoginCall(com.tordenix.rum.capture.webview.instrumentation.a client, WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.source = client;
        this.text = webView;
        this.callback = valueCallback;
        this.options = fileChooserParams;
    }

    @Override // com.tordenix.rum.capture.webview.instrumentation.b.b_2
    public Object call() {
        // Casts each field back to the type the second constructor stored and hands all four to
        // the static `a.z`, returning its result unchanged.
        return com.tordenix.rum.capture.webview.instrumentation.a.z((com.tordenix.rum.capture.webview.instrumentation.a) this.source, (WebView) this.text, (ValueCallback) this.callback, (WebChromeClient.FileChooserParams) this.options);
    }

    @Override // com.facebook.internal.PlatformServiceClient.CompletedListener
    public void completed(Bundle bundle) {
        // Passes the values back in the original constructor order (string, logger, status
        // callback, second string), with the service's result bundle appended last.
        LoginManager.c((String) this.source, (LoginLogger) this.callback, (LoginStatusCallback) this.options, (String) this.text, bundle);
    }
}
