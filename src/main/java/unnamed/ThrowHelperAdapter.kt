/*
 * Static helpers that each build a message from their arguments and throw a standard exception, so
 * a caller can raise an error in one call. None of them returns normally. Most messages are built
 * by appending arguments in order to a StringBuilder, so a null argument appears as the text
 * "null". The instance holds only the kind tag.
 */
package unnamed

import java.io.IOException

/**
 * Holds the shared throw helpers that own code calls statically; [kind] is the merged-lambda tag.
 */
class ThrowHelperAdapter(
    @JvmField val kind: Byte,
) {

    /**
     * The owner argument is discarded; only kind is kept.
     */
    constructor(owner: Any?, kind: Byte) : this(kind)

    // Shared helpers that build an exception message and throw.
    companion object {
        @JvmStatic
        fun throwNoSuchElement() {
            throw NoSuchElementException()
        }

        @JvmStatic
        fun throwIllegalArgumentWithNumber(value: Int, builder: StringBuilder) {
            // The caller's builder is modified before the throw. For example, a builder holding
            // "bad size: " with value 3 gives "bad size: 3".
            builder.append(value)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun throwIllegalArgument(message: Any) {
            throw IllegalArgumentException(message.toString())
        }

        @JvmStatic
        fun throwUnsupportedOperation(value: Any?, prefix: String) {
            throw UnsupportedOperationException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwNullPointer(message: String?) {
            throw NullPointerException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithParts(prefix: String, first: Int, middle: Any?, second: Int, suffix: Int) {
            // suffix is appended as a character, not a number. For example, prefix "range ", first
            // 1, middle "..", second 5 and suffix 41 give "range 1..5)".
            val message = StringBuilder(prefix).append(first).append(middle).append(second).append(suffix.toChar()).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithValues(prefix: String, first: Any?, second: Any?, third: Any?) {
            throw IllegalArgumentException(StringBuilder(prefix).append(first).append(second).append(third).toString())
        }

        @JvmStatic
        fun throwIllegalArgumentFormatted(format: String, args: Array<Any?>) {
            // If the format and args don't match, String.format throws an IllegalFormatException
            // first. That class is itself an IllegalArgumentException.
            throw IllegalArgumentException(String.format(format, *args))
        }

        @JvmStatic
        fun throwIllegalArgumentAppending(builder: StringBuilder, first: Any?, second: Any?) {
            builder.append(first)
            builder.append(second)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun throwClassCast() {
            throw ClassCastException()
        }

        @JvmStatic
        fun throwIndexOutOfBounds(index: Int, builder: StringBuilder) {
            builder.append(index)
            throw IndexOutOfBoundsException(builder.toString())
        }

        // @Throws declares IOException here, so Java callers must catch or declare it.
        @JvmStatic
        @Throws(IOException::class)
        fun throwIOException(value: Any?, prefix: String) {
            throw IOException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwNoSuchElementWithMessage(message: String?) {
            throw NoSuchElementException(message)
        }

        // Throws the checked IOException without declaring it.
        @JvmStatic
        fun throwIOExceptionUnchecked(value: Any?, prefix: String) {
            throw IOException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwTypeCast(message: String?) {
            // TypeCastException is a Kotlin subclass of ClassCastException, so handlers for
            // ClassCastException also catch it.
            throw TypeCastException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithValue(value: Any?, prefix: String) {
            throw IllegalArgumentException(StringBuilder(prefix).append(value).toString())
        }
    }
}
