/*
 * Runs a JavaScript snippet in the WebView of a BizH5RYGameActivity by loading it as a javascript:
 * URL. A kind byte decides whether a game config request follows. Both branches read the WebView
 * through getBinding when the runnable runs, not when it is built, so the activity's binding must
 * exist at that time.
 */
package unnamed;

import android.webkit.WebView;

import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.h5.BizH5RYGameActivity;
import chat.bithouse.kachi.manager.GameManager$getBaiShunConfig$1;
import chat.bithouse.kachi.room.request.RoomBaiShunGameConfigRequest;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public final class BizH5JavascriptRunnable implements Runnable {
    public final byte kind;
    public final BizH5RYGameActivity activity;
    public final String script;

    public BizH5JavascriptRunnable(BizH5RYGameActivity bizH5RYGameActivity, String str, byte b) {
        this.kind = b;
        this.activity = bizH5RYGameActivity;
        this.script = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BizH5RYGameActivity bizH5RYGameActivity = this.activity;
                String str = this.script;
                WebView webView = bizH5RYGameActivity.getBinding().mWebView;
                // Adding the prefix turns the script into a URL that the WebView evaluates. For
                // example, a script of foo() becomes javascript:foo().
                String str3 = "javascript:".concat(str);
                // The URL goes to TrackInstrument.loadUrl first and then to the WebView itself.
                // The default branch keeps the same order.
                TrackInstrument.loadUrl(webView, str3);
                webView.loadUrl(str3);
                // Only kind 0 then sends a RoomBaiShunGameConfigRequest with a
                // GameManager$getBaiShunConfig$1 listener, after the script load has been issued.
                BizBaseRequest request = new RoomBaiShunGameConfigRequest();
                request.listener = new GameManager$getBaiShunConfig$1();
                request.executeAlt();
                return;
            default:
                BizH5RYGameActivity bizH5RYGameActivity2 = this.activity;
                String str4 = this.script;
                WebView webView2 = bizH5RYGameActivity2.getBinding().mWebView;
                String str6 = "javascript:".concat(str4);
                TrackInstrument.loadUrl(webView2, str6);
                webView2.loadUrl(str6);
                return;
        }
    }
}
