/*
 * Pairs an empty tab click listener for MainPagerSlidingTabStrip with static helpers that build a
 * message and throw. Each helper starts from the message, appends the given values in order using
 * their string forms, and throws, so none returns normally. Most throw IllegalStateException; the
 * others throw IllegalArgumentException or Gson's JsonSyntaxException and JsonIOException.
 */
package unnamed;

import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

/**
 * Tab click listener of the dynamic container strip (kind 26); also holds shared static throw helpers.
 */
public final class TypedDispatcher implements MainPagerSlidingTabStrip.OnTabClickListener {
    public final byte kind;
    public TypedDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * The character is appended after the value. Example: ch 41, message "bad index (", value 5
     * gives "bad index (5)".
     */
    public static void throwIllegalArgument(int ch, String message, Object value) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        sb.append((char) ch);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Object value, String message) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The message comes first, then first, then second. Example: first 3, message "size=", second
     * " expected" gives "size=3 expected".
     */
    public static void throwIllegalStateWithPair(Object first, String message, Object second) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateWithThree(String message, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The caller supplies a partly built message, and that same builder is extended with value. th
     * becomes the cause, so the original parse failure stays in the stack trace.
     */
    public static void throwJsonSyntax(StringBuilder sb, Object value, Throwable th) {
        sb.append(value);
        throw new JsonSyntaxException(sb.toString(), th);
    }

    /**
     * Only th's text is appended; th is not attached as a cause.
     */
    public static void throwJsonIo(Object th, String message) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(th.toString());
        throw new JsonIOException(sb.toString());
    }

    /**
     * Builds the same message shape as throwIllegalStateWithPair: message, then first, then
     * second.
     */
    public static void throwIllegalStateOf(Object first, String message, Object second) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    /** The tree holds no body for this tag, so a tab click does nothing beyond the strip's own paging. */
    @Override
    public void onTabClick(int position) {
    }
}
