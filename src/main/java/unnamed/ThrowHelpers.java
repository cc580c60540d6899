/*
 * Static helpers that each build an exception and throw it; every one of them throws, and none
 * returns normally. Most form the message by appending values to a prefix. The checked IOException
 * and FileNotFoundException pass through sneakyThrow, so callers need no throws clause.
 */
package unnamed;

import com.facebook.FacebookException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds shared static throw helpers; the byte type is the merged-lambda tag.
 */
public final class ThrowHelpers {
    public final byte type;

    public ThrowHelpers(byte type) {
        this.type = type;
    }

    /**
     * The code is appended right after the message with no separator, so message "size: " with
     * code 4 gives "size: 4".
     */
    public static void throwIllegalStateWithCode(int code, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(code).toString());
    }

    public static void throwFileNotFoundWithValue(Object value, String message) {
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(message).append(value).toString()));
    }

    public static void throwFacebookException(String message) {
        throw new FacebookException(message);
    }

    /**
     * Parts are appended in order after the message through StringBuilder, so a null part shows as
     * the text null.
     */
    public static void throwIllegalArgumentConcat4(String message, Object part1, Object part2, Object part3, Object part4) {
        throw new IllegalArgumentException(new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).toString());
    }

    public static void throwIllegalArgumentConcat5(String message, Object part1, Object part2, Object part3, Object part4, Object part5) {
        throw new IllegalArgumentException(new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).append(part5).toString());
    }

    /**
     * The cause is kept on the RuntimeException, so its stack trace stays reachable through
     * getCause.
     */
    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgumentWithCode(int code, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(code).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * The IOException itself is thrown, not wrapped, so catch blocks for IOException still match
     * it.
     */
    public static void throwIOException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalStateConcat4(String message, Object part1, Object part2, Object part3, Object part4) {
        throw new IllegalStateException(new StringBuilder(message).append(part1).append(part2).append(part3).append(part4).toString());
    }

    public static void throwIOExceptionWithCode(int code, String message) {
        throw sneakyThrow(new IOException(new StringBuilder(message).append(code).toString()));
    }

    /**
     * The cast to the type parameter erases to Throwable, which lets a checked exception escape
     * without being declared. The RuntimeException return type only allows callers to write throw
     * sneakyThrow(...); no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
