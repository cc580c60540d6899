/*
 * Gathers static wrappers for newer Android APIs: resolve-info flags, BoringLayout metrics and
 * construction, back-callback registration, and typed Parcelable reads from an Intent or a Bundle.
 * The class holds no state.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean;

public abstract class CompatUtils {

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        // Zero flags request no extra match options or filtering.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    // 创建 BoringLayout 的 Metrics
    public static BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // The true argument turns on fallback line spacing for measuring; a null metrics object
        // makes isBoring allocate one, and it returns null when the text cannot be laid out as one
        // boring line.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    // 创建 BoringLayout
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics boring, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes ellipsize and ellipsizedWidth before fallbackLineSpacing,
        // so the arguments are reordered here.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, boring, includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.c callback) {
        // PRIORITY_OVERLAY makes this callback receive back events ahead of default-priority
        // callbacks.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    // 获取 ClientCallbackMessenger
    public static Object getClientMessenger(Intent data) {
        // The typed lookup returns null when the key is absent or the value is not a Messenger.
        return data.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    // 获取 DynamicBean
    public static Object getDynamicBean(Bundle data) {
        // Returns null when the key is missing or the stored value is not a DynamicBean.
        return data.getParcelable("key_dynamic_bean", DynamicBean.class);
    }
}
