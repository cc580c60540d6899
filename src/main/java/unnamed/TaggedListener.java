/*
 * Reacts to HTTP responses and load-more events, and also holds static helpers that build and
 * throw common exceptions. onResponse treats every kind the same way: if the code is not 200 or
 * the body is null, it shows the response message as a toast when that message is non-empty, and
 * otherwise it casts the body to BizInfo. onLoadMore does nothing. Either constructor sets kind,
 * and only onResponse reads it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.user.BizUser;

import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.EOFException;

public final class TaggedListener implements OnLoadMoreListener, RequestListener {
    public final byte kind;

    @Override
    public void onLoadMore(RefreshLayout smartRefreshLayout) {
    }

    @Override
    public void onResponse(HttpRequest httpRequest, HttpResponse httpResponse) {
        switch (this.kind) {
            case 21: {
                // A non-200 code or a null body counts as failure. A null or empty message shows
                // no toast, because TextUtils.isEmpty treats null as empty.
                if (httpResponse.code != 200 || httpResponse.body == null) {
                    if (!TextUtils.isEmpty(httpResponse.message)) {
                        ToastUtils.showText(httpResponse.message);
                        return;
                    }
                    return;
                }
                // The cast throws ClassCastException if a 200 response carries a body of another
                // type.
                BizInfo bizInfo = (BizInfo)httpResponse.body;
                return;
            }
            default: {
                // This is the same check as for kind 21: code 500 with message "Server busy" shows
                // that toast, while code 200 with a null body and an empty message returns
                // silently.
                if (httpResponse.code != 200 || httpResponse.body == null) {
                    if (!TextUtils.isEmpty(httpResponse.message)) {
                        ToastUtils.showText(httpResponse.message);
                        return;
                    }
                    return;
                }
                BizInfo bizInfo = (BizInfo)httpResponse.body;
            }
        }
    }

    /**
     * The message is the prefix followed by fragment.toString() and the fixed suffix, and a null
     * fragment throws NullPointerException instead.
     */
    public static void throwAlreadyAttached(String string, Fragment fragment) {
        throw new IllegalStateException(new StringBuilder(string).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object object) {
        throw new AssertionError(object);
    }

    /**
     * Both objects are appended to the caller's builder, so that builder is left changed and its
     * full content becomes the exception message.
     */
    public static void throwBuiltState(StringBuilder stringBuilder, Object object, Object object2) {
        stringBuilder.append(object);
        stringBuilder.append(object2);
        String string = stringBuilder.toString().toString();
        throw new IllegalStateException(string);
    }

    /**
     * EOFException is a checked exception, and passing it through sneakyRethrow lets it escape
     * without a throws clause. Callers receive the EOFException itself, not a wrapper.
     */
    public static void throwEofUnchecked() {
        try {
            throw new EOFException();
        }
        catch (Throwable throwable) {
            throw TaggedListener.sneakyRethrow(throwable);
        }
    }

    /**
     * Builds string + f + object + f2 + ")". For example, ("range (", 0.5, ", ", 2.0) gives "range
     * (0.5, 2.0)".
     */
    public static void throwFormattedState(String string, float f, Object object, float f2) {
        throw new IllegalStateException(new StringBuilder(string).append(f).append(object).append(f2).append(")")
                .toString());
    }

    public static void throwIllegalArgument(String string) {
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateMessage(String string) {
        throw new IllegalStateException(string);
    }

    /**
     * object.toString() runs first, so a null argument throws NullPointerException instead of
     * IllegalStateException.
     */
    public static void throwIllegalStateObject(Object object) {
        throw new IllegalStateException(object.toString());
    }

    public static void throwIndexOutOfBounds(String string) {
        throw new IndexOutOfBoundsException(string);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException, and the
        // declared return is never reached.
        throw (T) thrown;
    }

    /**
     * Both constructors only set kind, and the BizUser argument is not kept.
     */
    public TaggedListener(BizUser user, byte kind) {
        this.kind = kind;
    }

    public TaggedListener(byte kind) {
        this.kind = kind;
    }
}
