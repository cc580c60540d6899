/*
 * Static helpers callable from Java: most join values through a StringBuilder, plus wrappers for
 * Sonic logging, hash mixing, starting a HandlerThread and opening an H5 page. Helpers given a
 * builder mutate it, and those returning String return its whole content, not only the appended
 * part.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.HandlerThread

import chat.bithouse.kachi.biz.base.utils.JumpUtils.H5Inner
import chat.bithouse.kachi.biz.base.utils.StringUtils

import com.tencent.sonic.sdk.SonicUtils

/**
 * Helpers that own code calls as MiscHelpers.name, from Kotlin and Java.
 */
object MiscHelpers {
    @JvmStatic
    fun appendWithSeparator(builder: StringBuilder, prefix: String, separator: Char, suffix: String) {
        builder.append(prefix)
        builder.append(separator)
        builder.append(suffix)
    }

    /**
     * The message is appended to the caller's builder before logging, so the builder keeps it and
     * the log line includes everything already in it.
     */
    @JvmStatic
    fun logSonic(builder: StringBuilder, message: String, tag: String, level: Int) {
        builder.append(message)
        SonicUtils.log(tag, level, builder.toString())
    }

    /**
     * Adds the text's hash to seed before multiplying, and Int overflow wraps. For seed 1,
     * multiplier 31 and text "a" (hash 97) the result is (1 + 97) * 31 = 3038.
     */
    @JvmStatic
    fun hashCombine(seed: Int, multiplier: Int, text: String): Int =
        (seed + text.hashCode()) * multiplier

    /**
     * The returned thread is already started, so its looper is usable at once; it runs until quit.
     */
    @JvmStatic
    fun startHandlerThread(name: String): HandlerThread {
        val thread = HandlerThread(name)
        thread.start()
        return thread
    }

    /**
     * Reading the list throws IndexOutOfBoundsException when index is out of range; otherwise a
     * ClassCastException with no message is returned, not thrown.
     */
    @JvmStatic
    fun createClassCastException(index: Int, items: ArrayList<*>): ClassCastException {
        items[index]
        return ClassCastException()
    }

    /**
     * For example, 5 with "id=" and ";" gives "id=5;".
     */
    @JvmStatic
    fun buildString(value: Long, prefix: String, suffix: String): String =
        StringBuilder(prefix).apply { append(value); append(suffix) }.toString()

    @JvmStatic
    fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    /**
     * The text comes first and the uri after it, the reverse of the parameter order.
     */
    @JvmStatic
    fun appendUri(uri: Uri, text: String): String =
        StringBuilder(text).apply { append(uri) }.toString()

    @JvmStatic
    fun concatStrings(first: String, second: String, third: String): String =
        StringBuilder(first).apply { append(second); append(third) }.toString()

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, text: String, separator: Char): String {
        builder.append(text)
        builder.append(separator)
        return builder.toString()
    }

    /**
     * A null argument is appended as the text "null".
     */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, separator: Char): String {
        builder.append(flag)
        builder.append(separator)
        return builder.toString()
    }

    @JvmStatic
    fun newStringBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).apply { append(value); append(suffix) }

    @JvmStatic
    fun newStringBuilderWith(text: String): StringBuilder =
        StringBuilder().apply { append(text) }

    @JvmStatic
    fun newStringBuilderPair(first: String, second: String): StringBuilder =
        StringBuilder().apply { append(first); append(second) }

    @JvmStatic
    fun concatFiveStrings(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): StringBuilder =
        StringBuilder(first).apply { append(second); append(third); append(fourth); append(fifth) }

    /**
     * Formats the resource string with formatArgs and opens the result as an H5 URL; context
     * defaults to null.
     */
    @JvmStatic
    fun openH5Url(resId: Int, formatArgs: Array<out Any?> = emptyArray(), context: Context? = null): Unit =
        StringUtils.getString(resId, *formatArgs).let { H5Inner.ofUrl(it).start(context) }
}
