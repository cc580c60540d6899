/*
 * Adapts WebView startup steps to plain Consumer callbacks. Kind 0 builds a startup result, lets
 * the incoming Consumer fill it, and posts it to the main thread in a CallbackRunnable of kind 7.
 * Kind 1 does the same for a startup exception, using kind 6. Any other kind treats the target as
 * a WebViewStartUpConfig and the argument as a BiConsumer. The target's type has to match its
 * kind, or the casts throw ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.webkit.WebViewStartUpConfig;
import androidx.webkit.WebViewStartupException;
import androidx.webkit.internal.WebViewStartupExceptionBuilder;
import androidx.webkit.internal.WebViewStartupResultImpl;

import chat.bithouse.kachi.h5.WebViewStartupManager$prewarm$1$1;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class WebViewStartupCallback implements Consumer {
    public final byte kind;
    public final Object target;

    public WebViewStartupCallback(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                WebViewStartupManager$prewarm$1$1 callback = (WebViewStartupManager$prewarm$1$1) this.target;
                Consumer consumer = (Consumer) obj;
                WebViewStartupResultImpl result = new WebViewStartupResultImpl();
                // Both lists start empty before the consumer runs, so it can add to them directly.
                result.a = new ArrayList<>();
                result.b = new ArrayList<>();
                consumer.accept(result);
                // Delivers the result on the main thread.
                new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, result, (byte) 7));
                return;
            }
            case 1: {
                WebViewStartupManager$prewarm$1$1 callback = (WebViewStartupManager$prewarm$1$1) this.target;
                Consumer consumer = (Consumer) obj;
                WebViewStartupExceptionBuilder builder = new WebViewStartupExceptionBuilder();
                consumer.accept(builder);
                // Builder field a picks the constructor. When a is null, the one-argument form
                // gets b; otherwise the two-argument form gets b and a.
                WebViewStartupException exception = builder.a == null ? new WebViewStartupException(builder.b)
                        : new WebViewStartupException(builder.b, builder.a);
                // Delivers the error on the main thread.
                new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, exception, (byte) 6));
                return;
            }
            // The BiConsumer receives 0, boxed to Integer, as its first argument and the config's
            // field a as its second.
            default:
                ((BiConsumer) obj).accept(0, ((WebViewStartUpConfig) this.target).a);
                return;
        }
    }
}
