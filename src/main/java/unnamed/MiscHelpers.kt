@file:JvmName("MiscHelpers")

package unnamed

import android.content.Context
import android.net.Uri
import android.os.HandlerThread

import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.media3.common.util.Log
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.biz.base.utils.JumpUtils.H5Inner
import chat.bithouse.kachi.biz.base.utils.StringUtils

import com.tencent.sonic.sdk.SonicUtils

import kotlin.ResultKt
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

fun appendBooleans(composer: ComposerImpl, flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean) {
    composer.r(flag1)
    composer.r(flag2)
    composer.r(flag3)
    composer.r(flag4)
}

fun logMessage(tag: String, message: String) {
    Log.f(tag + message)
}

fun appendWithSeparator(builder: StringBuilder, prefix: String, separator: Char, suffix: String) {
    builder.append(prefix)
    builder.append(separator)
    builder.append(suffix)
}

fun logSonic(builder: StringBuilder, message: String, tag: String, level: Int) {
    builder.append(message)
    SonicUtils.log(tag, level, builder.toString())
}

fun sumEncodedSizes(tagNumber: Int, first: Int, second: Int): Int =
    CodedOutputStream.i(tagNumber) + first + second

/**
 * Int arithmetic wraps on overflow. Example: seed 1, multiplier 31, text "a" (hash 97) gives (1 +
 * 97) * 31 = 3038.
 */
fun hashCombine(seed: Int, multiplier: Int, text: String): Int =
    (seed + text.hashCode()) * multiplier

/**
 * The thread is already running when returned. The caller owns it and must quit it.
 */
fun startHandlerThread(name: String): HandlerThread {
    val thread = HandlerThread(name)
    thread.start()
    return thread
}

/**
 * The new config goes into current, but the list receives added. The returned empty combination is
 * for the caller to fill next.
 */
fun addSurfaceCombination(
    type: SurfaceConfig.ConfigType,
    size: SurfaceConfig.ConfigSize,
    current: SurfaceCombination,
    combinations: ArrayList<SurfaceCombination>,
    added: SurfaceCombination) : SurfaceCombination {
    val surfaceConfig = SurfaceConfig.a(type, size)
    current.a(surfaceConfig)
    combinations.add(added)
    return SurfaceCombination()
}

/**
 * Returns a fresh empty combination so the caller can start the next group.
 */
fun addCombinationToList(combinations: ArrayList<SurfaceCombination>, combination: SurfaceCombination): SurfaceCombination {
    combinations.add(combination)
    return SurfaceCombination()
}

/**
 * Reading the element applies the list's bounds check: a bad index throws
 * IndexOutOfBoundsException here. The ClassCastException is returned, not thrown.
 */
fun createClassCastException(index: Int, items: ArrayList<*>): ClassCastException {
    items[index]
    return ClassCastException()
}

/**
 * Example: buildString(42, "id=", ";") gives "id=42;".
 */
fun buildString(value: Long, prefix: String, suffix: String): String =
    StringBuilder(prefix).apply { append(value); append(suffix) }.toString()

fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendUri(uri: Uri, text: String): String =
    StringBuilder(text).apply { append(uri) }.toString()

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

fun concatStrings(first: String, second: String, third: String): String =
    StringBuilder(first).apply { append(second); append(third) }.toString()

fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, text: String, separator: Char): String {
    builder.append(text)
    builder.append(separator)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, separator: Char): String {
    builder.append(flag)
    builder.append(separator)
    return builder.toString()
}

fun newStringBuilderWithLong(value: Long, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).apply { append(value); append(suffix) }

fun newStringBuilderWith(text: String): StringBuilder =
    StringBuilder().apply { append(text) }

fun newStringBuilderPair(first: String, second: String): StringBuilder =
    StringBuilder().apply { append(first); append(second) }

fun concatFiveStrings(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): StringBuilder =
    StringBuilder(first).apply { append(second); append(third); append(fourth); append(fifth) }

/**
 * ResultKt.b runs first. The exception is returned for the caller to throw.
 */
fun throwNothingValue(value: Any?): KotlinNothingValueException {
    ResultKt.b(value)
    return KotlinNothingValueException()
}

fun createMutableProperty(name: String, signature: String, factory: ReflectionFactory): KMutableProperty1<*, *> =
    factory.d(MutablePropertyReference1Impl(name, signature))

fun logInt(value: Int, text: String) {
    Log.f(text + value)
}

/**
 * The format arguments are spread into getString. The formatted string is opened as a URL with the
 * given context.
 */
fun openH5Url(resId: Int, formatArgs: Array<out Any?>, context: Context): Unit =
    StringUtils.getString(resId, *formatArgs).let { H5Inner.ofUrl(it).start(context) }

fun appendColor(value: Long, text: String, builder: StringBuilder) {
    builder.append(Color.f(value))
    builder.append(text)
}

fun addConfigPair(
    type: SurfaceConfig.ConfigType,
    size: SurfaceConfig.ConfigSize,
    combination: SurfaceCombination,
    secondType: SurfaceConfig.ConfigType,
    secondSize: SurfaceConfig.ConfigSize) {
    // The two configs are added in argument order, first pair then second.
    val firstConfig = SurfaceConfig.a(type, size)
    combination.a(firstConfig)
    val secondConfig = SurfaceConfig.a(secondType, secondSize)
    combination.a(secondConfig)
}

fun invokeComposable(composer: ComposerImpl, lambda: ComposableLambdaImpl, innerComposer: ComposerImpl, changed: Int?, key: Int) {
    // The lambda runs before composer.Q(key) is called.
    lambda.invoke(SkippableUpdater(composer), innerComposer, changed)
    composer.Q(key)
}
