package unnamed;

import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

/**
 * Tab click listener of the dynamic container strip (kind 26); also holds shared static throw helpers.
 */
public final class TypedDispatcher implements MainPagerSlidingTabStrip.OnTabClickListener {
    public final byte kind;
    public TypedDispatcher(byte type) {
        this.kind = type;
    }

    public static void throwIllegalArgument(int ch, String str, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append((char) ch);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwIllegalStateWithPair(Object obj, String str, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateWithThree(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwJsonSyntax(StringBuilder sb, Object value, Throwable th) {
        sb.append(value);
        throw new JsonSyntaxException(sb.toString(), th);
    }

    public static void throwJsonIo(Object th, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append((Object) th.toString());
        throw new JsonIOException(sb.toString());
    }

    public static void throwIllegalStateOf(Object first, String str, Object second) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    /** The tree holds no body for this tag, so a tab click does nothing beyond the strip's own paging. */
    @Override
    public void onTabClick(int position) {
    }
}
