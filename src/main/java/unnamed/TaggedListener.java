package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.datasource.cache.CacheKeyFactory;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.event.RefreshMessageEvent;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.im.BizIM;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.manager.EventBusManager;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.internal.FeatureManager;
import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.EOFException;
import java.util.ArrayList;

/**
 * Implements many unrelated callbacks in one class. The kind byte, fixed at construction, selects
 * the branch each method takes.
 */
public final class TaggedListener implements FeatureManager.Callback, Bundleable.Creator, OnLoadMoreListener, BizIM.BizIMDeleteConversationListListener, RequestListener, CacheKeyFactory, Function {
    public final byte kind;


    @Override
    public Object apply(Object object) {
        // Ignores its Void input and always returns Boolean true.
        Void input = (Void)object;
        return true;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 4 rebuilds a full AdPlaybackState below the switch. Every other kind returns a
        // single AdGroup.
        switch (this.kind) {
            default: {
                // Keys absent from the bundle read as 0, false or null, as Bundle getters default.
                long timeUs = bundle.getLong(AdPlaybackState.AdGroup.i);
                int count = bundle.getInt(AdPlaybackState.AdGroup.j);
                int originalCount = bundle.getInt(AdPlaybackState.AdGroup.p);
                ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.k);
                int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.l);
                long[] durations = bundle.getLongArray(AdPlaybackState.AdGroup.m);
                long resumeOffset = bundle.getLong(AdPlaybackState.AdGroup.n);
                boolean serverSide = bundle.getBoolean(AdPlaybackState.AdGroup.o);
                // Null arrays and URI lists become empty arrays, so the group never holds null for
                // them.
                return new AdPlaybackState.AdGroup(timeUs, count, originalCount,
                        states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durations == null ? new long[0] : durations, resumeOffset, serverSide);
            }
            case 4: 
        }
        ArrayList groupBundles = bundle.getParcelableArrayList(AdPlaybackState.h);
        AdPlaybackState.AdGroup[] groups;
        if (groupBundles == null) {
            groups = new AdPlaybackState.AdGroup[0];
        } else {
            groups = new AdPlaybackState.AdGroup[groupBundles.size()];
            for (int i = 0; i < groupBundles.size(); i++) {
                // Each entry must be a Bundle; it is decoded through the AdGroup creator.
                groups[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.q.fromBundle((Bundle) groupBundles.get(i));
            }
        }
        long resumePositionUs = bundle.getLong(AdPlaybackState.i, 0L);
        // A missing duration defaults to -9223372036854775807, which is Long.MIN_VALUE + 1. A
        // missing position or removed count defaults to 0.
        long durationUs = bundle.getLong(AdPlaybackState.j, -9223372036854775807L);
        int removedGroupCount = bundle.getInt(AdPlaybackState.k, 0);
        return new AdPlaybackState(groups, resumePositionUs, durationUs, removedGroupCount);
    }

    @Override
    public void i(SmartRefreshLayout smartRefreshLayout) {
    }

    @Override
    public void onResponse(HttpRequest httpRequest, HttpResponse httpResponse) {
        switch (this.kind) {
            case 21: {
                // Any non-200 code or null body stops here; a toast shows only for a non-empty
                // message.
                if (httpResponse.code != 200 || httpResponse.body == null) {
                    if (!TextUtils.isEmpty((CharSequence)httpResponse.message)) {
                        ToastUtils.showText(httpResponse.message);
                        return;
                    }
                    return;
                }
                BizInfo bizInfo = (BizInfo)httpResponse.body;
                return;
            }
            default: {
                if (httpResponse.code != 200 || httpResponse.body == null) {
                    if (!TextUtils.isEmpty((CharSequence)httpResponse.message)) {
                        ToastUtils.showText(httpResponse.message);
                        return;
                    }
                    return;
                }
                BizInfo bizInfo = (BizInfo)httpResponse.body;
            }
        }
    }

    @Override
    public void onSuccess() {
        // Each success posts a new RefreshMessageEvent on the shared bus.
        EventBusManager.getInstance().getEventBus().post(new RefreshMessageEvent());
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Each kind forwards the flag to one fixed handler. Kind 15 reaches the e call after the
        // switch, and unlisted kinds call a.
        switch (this.kind) {
            default: {
                AppEventsManager$start$1.a(enabled);
                return;
            }
            case 3: {
                ActivityLifecycleTracker.d(enabled);
                return;
            }
            case 6: {
                AppEventsManager$start$1.i(enabled);
                return;
            }
            case 7: {
                AppEventsManager$start$1.c(enabled);
                return;
            }
            case 8: {
                AppEventsManager$start$1.k(enabled);
                return;
            }
            case 9: {
                AppEventsManager$start$1.h(enabled);
                return;
            }
            case 10: {
                AppEventsManager$start$1.d(enabled);
                return;
            }
            case 11: {
                AppEventsManager$start$1.j(enabled);
                return;
            }
            case 12: {
                AppEventsManager$start$1.g(enabled);
                return;
            }
            case 13: {
                AppEventsManager$start$1.f(enabled);
                return;
            }
            case 14: {
                AppEventsManager$start$1.b(enabled);
                return;
            }
            case 15: 
        }
        AppEventsManager$start$1.e(enabled);
    }

    public static void throwAlreadyAttached(String string, Fragment fragment) {
        // The message is the prefix, then the fragment's toString, then the fixed suffix.
        throw new IllegalStateException(new StringBuilder(string).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object object) {
        throw new AssertionError(object);
    }

    /**
     * The caller's builder keeps both appended values after the throw.
     */
    public static void throwBuiltState(StringBuilder stringBuilder, Object object, Object object2) {
        stringBuilder.append(object);
        stringBuilder.append(object2);
        String string = stringBuilder.toString().toString();
        throw new IllegalStateException(string);
    }

    /**
     * Raises a checked EOFException from a method that declares no checked exceptions.
     */
    public static void throwEofUnchecked() {
        try {
            throw new EOFException();
        }
        catch (Throwable throwable) {
            // sneakyRethrow always throws, so this outer throw never executes.
            throw TaggedListener.sneakyRethrow(throwable);
        }
    }

    public static void throwFormattedState(String string, float f, Object object, float f2) {
        // The message is string, f, object and f2 concatenated, then a closing parenthesis.
        throw new IllegalStateException(new StringBuilder(string).append(f).append(object).append(f2).append(")")
                .toString());
    }

    public static void throwIllegalArgument(String string) {
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateMessage(String string) {
        throw new IllegalStateException(string);
    }

    public static void throwIllegalStateObject(Object object) {
        // A null object raises NullPointerException instead of this IllegalStateException.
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
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    public TaggedListener(BizUser user, byte kind) {
        this.kind = kind;
    }

    public TaggedListener(byte kind) {
        this.kind = kind;
    }
}
