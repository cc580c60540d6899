/*
 * Defers a WebView PermissionRequest to one of two static handlers on the instrumentation class:
 * run passes the stored instrumentation and request to j when mode is 0, and to o for every other
 * mode value.
 */
package unnamed;

import android.webkit.PermissionRequest;

public final class PermissionRequestCallback implements com.tordenix.rum.capture.webview.instrumentation.b.a {
    /**
     * Set once in the constructor; only 0 is distinguished, so any other byte takes the default
     * branch.
     */
    public final byte mode;
    public final com.tordenix.rum.capture.webview.instrumentation.a instrumentation;
    public final PermissionRequest request;

    public PermissionRequestCallback(com.tordenix.rum.capture.webview.instrumentation.a instrumentedClient, PermissionRequest permissionRequest, byte mode) {
        this.mode = mode;
        instrumentation = instrumentedClient;
        request = permissionRequest;
    }

    @Override
    public final void call_2() {
        byte mode = this.mode;
        switch (mode) {
            case 0:
                com.tordenix.rum.capture.webview.instrumentation.a.j(instrumentation, request);
                return;
            default:
                com.tordenix.rum.capture.webview.instrumentation.a.o(instrumentation, request);
                return;
        }
    }

}
