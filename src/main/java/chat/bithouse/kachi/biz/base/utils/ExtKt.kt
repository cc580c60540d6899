/*
 * Top-level Android UI helpers, gathered into one JVM class named ExtKt so Java can call them.
 * They cover toasts posted to the main thread, lifecycle-driven suspension and flows, timed flows,
 * count formatting, dp conversion, gradient drawables, guarded dialog show and dismiss, color
 * parsing, visibility, and a start/end timing log. Many later functions are thin aliases or
 * @JvmName wrappers over earlier ones, so the behavior lives in the first definitions. The dp
 * helpers use the system display density rather than a Context's.
 */
@file:JvmName("ExtKt")

package chat.bithouse.kachi.biz.base.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.graphics.Insets
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.service.BackgroundBuriedService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.coroutines.resume
import chat.bithouse.kachi.lib.log.Zlog
import unnamed.CommonUtils
import unnamed.MiscUtils
import unnamed.InsetsAndResultCallback
import unnamed.LifecycleStateObserver

/**
 * Suspends until this dialog's lifecycle reaches onDestroy; it does not show the dialog, so the
 * caller shows it separately. It must be called on the main thread, as LifecycleRegistry requires
 * for addObserver.
 */
public suspend fun BaseVBDialog20PerFragment<*>.showAwait(): Unit = suspendCancellableCoroutine { impl ->
    this@showAwait.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // 使用 isActive 安全检查
                if (impl.isActive) {
                    // 使用 resume 并确保不会发生重复调用
                    impl.resume(Unit)
                }
            }
        })
}

/**
 * Shows a centered custom toast with an optional icon, posted to the main thread so any thread may
 * call it; null or empty messages show nothing.
 */
public fun showIconToast(icon: Int, message: String?) {
    CoroutineScope(Dispatchers.Main).launch {
        if (message.isNullOrEmpty()) {
            return@launch
        }
        if (TextUtils.isEmpty(message)) {
            return@launch
        }
        val context = BizUtils.app
        try {
            // Cancelling the stored toast first makes the new one replace it instead of queueing
            // behind it.
            ToastUtils.customToast?.cancel()
            val contentView = LayoutInflater.from(context).inflate(R.layout.toast_icon_text_layout, null)
            val messageTV = contentView.findViewById<TextView>(R.id.messageTV).apply {
                gravity = Gravity.CENTER
            }
            val iconIV = contentView.findViewById<ImageView>(R.id.iconIV)
            // An icon of -1 means no icon: the image view becomes GONE and takes no space.
            if (icon != -1) {
                iconIV.visibility = VISIBLE
                iconIV.setImageResource(icon)
            } else {
                iconIV.visibility = GONE
            }
            messageTV.text = message
            ToastUtils.customToast = Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                setGravity(Gravity.CENTER, 0, 0)
                view = contentView
                show()
            }
        } catch (e: Exception) {
            // Fallback when inflating or showing the custom layout fails; an error from the plain
            // toast is ignored as well.
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    }
}

public fun showToast(@StringRes id: Int) {
    CoroutineScope(Dispatchers.Main).launch {
        ToastUtils.showById(id)
    }
}

/**
 * Posted to the main thread so callers on any thread can toast; empty messages are dropped.
 */
public fun showToast(message: String) {
    CoroutineScope(Dispatchers.Main).launch {
        if (message.isEmpty()) {
            return@launch
        }
        ToastUtils.showText(message)
    }
}

/**
 * States reach the flow through the observer that is given this producer scope; the observer is
 * removed once collection stops, so it does not outlive the collector.
 */
public fun Lifecycle.stateFlow(): Flow<Lifecycle.State> = callbackFlow {
    val observer = LifecycleStateObserver(this)
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}

/**
 * Emits first after 3 s and then every 3 s; it never completes by itself, so collection ends only
 * through cancellation.
 */
public fun tickerFlow(): Flow<Unit> = flow {
    delay(3 * 1000)
    while (true) {
        emit(Unit)
        delay(3 * 1000)
    }
}

/**
 * An empty URL gives an empty string. Pairs are joined as k=v with '&' and used without URL
 * encoding; the separator passed on is '&' when the URL already contains '?', else '?'. Example:
 * a=1 and b=2 give the fragment a=1&b=2.
 */
public fun appendQueryParams(url: String, map: Map<String, String>): String {
    if (TextUtils.isEmpty(url)) {
        return ""
    }
    val kvs = map.map { (k, v) -> "$k=$v" }.joinToString("&") { it }
    return if (url.contains("?")) {
        CommonUtils.concatWithChar('&', url, kvs)
    } else {
        CommonUtils.concatWithChar('?', url, kvs)
    }
}

/**
 * From 10,000 the value becomes thousands with a k suffix. 20000 gives 20.0, a whole number, so 20
 * and 'k' go to MiscUtils. 12345 gives "12.3k" through the US-locale format, and 19999 rounds to
 * "20.0k". Smaller values print unchanged.
 */
public fun Int.formatCount(): String {
    if (this >= 10_000) {
        val temp: Float = this.toFloat() / 1000f
        return if (temp % 1f == 0f) {
            MiscUtils.appendCharAndToString(StringBuilder(), temp.toInt(), 'k')
        } else {
            String.format(Locale.US, "%.1fk", temp)
        }
    } else {
        return this.toString()
    }
}

/**
 * Expands four per-corner dp radii (top-left, top-right, bottom-right, bottom-left, in
 * GradientDrawable order) into the eight x/y pixel values that cornerRadii needs, with equal x and
 * y per corner. The receiver needs at least four entries.
 */
public fun FloatArray.toCornerRadii(): FloatArray {
    return FloatArray(8).apply {
        for (i in 0 until 4) {
            this[i * 2] = this@toCornerRadii[i].dpToPx()
            this[i * 2 + 1] = this@toCornerRadii[i].dpToPx()
        }
    }
}

/**
 * Counts down from startValue to limitValue inclusive and waits delayMillis after each emission,
 * including after the last one before it completes. Example: 3 with the defaults emits 3, 2, 1
 * over about 3 s. If limitValue exceeds startValue, nothing is emitted.
 */
public fun countDownFlow(
    startValue: Int,
    delayMillis: Long = 1000,
    limitValue: Int = 1
): Flow<Int> {
    return flow {
        var countDownValue = startValue
        if (limitValue > countDownValue) return@flow
        while (true) {
            emit(countDownValue)
            delay(delayMillis)

            // The check comes after the delay, so the limit value itself is emitted before the
            // flow stops.
            if (countDownValue == limitValue) break
            countDownValue--
        }
    }
}

/**
 * Uses this context's display metrics for the dp conversion. radius must hold at least four
 * values, one per corner in GradientDrawable order.
 */
public fun createRoundedGradient(
    colors: IntArray,
    context: Context,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    vararg radius: Float
): GradientDrawable {
    return GradientDrawable(orientation, colors).apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = FloatArray(8).apply {
            for (index in 0 until 4) {
                this[index * 2] = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    radius[index],
                    context.resources.displayMetrics
                )
                this[index * 2 + 1] = this[index * 2]
            }
        }
    }
}

public fun createLayeredGradient(
    colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    cornerRadius: FloatArray,
    borderWidth: Float,
    borderColors: IntArray?
): Drawable {
    // 创建内层渐变
    val innerGradient = GradientDrawable(orientation, colors).apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = cornerRadius.toCornerRadii()
    }

    if (borderColors == null || borderWidth <= 0) {
        return innerGradient
    }
    val borderWidthPx = borderWidth.dpToPx()
    // 2. 创建完整圆角的外层（背景/边框）渐变
    val outerGradient = GradientDrawable(
        orientation,
        borderColors
    ).apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = cornerRadius.toCornerRadii()  // 完整的圆角
    }

    // 3. 使用 LayerDrawable 实现边缘到边缘的渐变效果
    return LayerDrawable(arrayOf(outerGradient, innerGradient)).apply {
        // The inner gradient is inset by the border width on every side, so the outer gradient
        // shows only as a ring of that width; 1 dp at density 3 gives a 3 px ring. Both layers
        // share the same radii.
        setLayerInset(
            1,
            borderWidthPx.toInt(), // LEFT
            borderWidthPx.toInt(), // TOP
            borderWidthPx.toInt(), // RIGHT
            borderWidthPx.toInt()  // BOTTOM
        )
    }
}

/**
 * Converts radius from dp to px with this context's metrics and applies it to all four corners.
 */
public fun createGradientWithRadius(
    colors: IntArray,
    radius: Float,
    context: Context,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): GradientDrawable {
    val widthPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        radius,
        context.resources.displayMetrics
    )
    return GradientDrawable(orientation, colors).apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = widthPixels
    }
}

/**
 * 每 250ms 采样一次自 [startElapsedRealtimeMs] 起经过的秒数（基于 elapsedRealtime），仅在数值变化时发射。
 */
public fun elapsedSecondsFlow(startElapsedRealtimeMs: Long): Flow<Int> = flow {
    while (true) {
        val elapsedMs = SystemClock.elapsedRealtime() - startElapsedRealtimeMs
        // A start time in the future clamps to 0, and the cap keeps the Int conversion from
        // wrapping; 2,750 ms elapsed gives 2.
        val seconds = (elapsedMs.coerceAtLeast(0L) / 1000L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        emit(seconds)
        delay(250)
    }
}.distinctUntilChanged()

/**
 * Walks down the ContextWrapper chain and returns the first LifecycleOwner it finds; returns null
 * once the chain reaches a non-wrapper context without one.
 */
public fun Context.findLifecycleOwner(): LifecycleOwner? {
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        if (ctx is LifecycleOwner) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/**
 * Calls [action] with the system bars' insets each time insets are applied to this view.
 */
public fun View?.setWindowInsetsListener(
    action: (insets: Insets) -> Unit,
) {
    // A null view is ignored; the new listener replaces any insets listener already set on the
    // view.
    if (this != null) {
        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsAndResultCallback(action))
    }
}

/**
 * Multiplies by the system resources' density; 16 dp at density 2.75 gives 44 px.
 */
public fun Float.dpToPx(): Float {
    // 直接使用系统的DisplayMetrics对象
    val displayMetrics = Resources.getSystem().displayMetrics
    val density = displayMetrics.density
    val pxValue = this * density
    return pxValue
}

/**
 * The product is truncated toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
 */
public fun Int.dpToPxInt(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    val density = displayMetrics.density
    // 转换时保留小数精度，避免舍入误差
    val pxValue = (this * density).toInt()
    return pxValue
}


/**
 * Checks this context and then only its direct base context; the casts throw ClassCastException if
 * this is not a wrapper or if neither level is a LifecycleOwner.
 */
public fun Context.requireLifecycleOwner(): LifecycleOwner {
    val lifecycleOwner: LifecycleOwner
    if (this !is LifecycleOwner) {
        val baseContext = (this as ContextWrapper)
        lifecycleOwner = baseContext.baseContext as LifecycleOwner
    } else {
        lifecycleOwner = this
    }

    return lifecycleOwner
}

/**
 * Corner values are used as given, with no dp conversion, in the order top-start, top-end,
 * bottom-end, bottom-start, and they fill GradientDrawable's top-left, top-right, bottom-right and
 * bottom-left slots. corners needs at least four entries.
 */
public fun createGradientWithCorners(startColor: Int, endColor: Int, corners: FloatArray): GradientDrawable {
    val (topStart, topEnd, bottomEnd, bottomStart) = corners
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(startColor, endColor)
    ).apply {
        shape = GradientDrawable.RECTANGLE
        setCornerRadii(floatArrayOf(
            topStart, topStart,
            topEnd, topEnd,
            bottomEnd, bottomEnd,
            bottomStart, bottomStart
        ))
    }
    return gradient
}

/**
 * Returns false when the lookup yields nothing or yields something that is not a
 * BackgroundBuriedService.
 */
public fun isBackgroundServiceRunning(): Boolean {
    val backgroundBuriedService =
        CommonUtils.navigateByPath("/app/service/background") as? BackgroundBuriedService
    return backgroundBuriedService?.isInBackground() ?: false
}

/**
 * Prefers the current language code, then "en", and otherwise returns null. With {"fr": "x", "en":
 * "y"} and language fr, the result is "x".
 */
public fun HashMap<String, String>.getLocalizedText(): String? {
    val lan = BizUtils.getLanguageCode()
    if (this.containsKey(lan)) {
        return this[lan]
    } else if (this.containsKey("en")) {
        return this["en"]
    }
    return null
}

/**
 * From 100,000 the value is divided by 1000 and formatted with pattern #.# and US symbols, which
 * drops a trailing zero: 123456 gives "123.5k" and 200000 gives "200k".
 */
public fun Int.formatCountDecimal(): String {
    if (this >= 100_000) {
        val outputSymbols = DecimalFormatSymbols(Locale.US)
        val formatter = DecimalFormat("#.#", outputSymbols)

        return formatter.format(this / 1000f) + "k"
    } else {
        return this.toString()
    }
}

/**
 * Same thresholds and output as Int.formatCount, computed through Float.
 */
public fun Long.formatCount(): String {
    if (this >= 10_000) {
        val temp: Float = this.toFloat() / 1000f
        return if (temp % 1f == 0f) {
            MiscUtils.appendCharAndToString(StringBuilder(), temp.toInt(), 'k')
        } else {
            String.format(Locale.US, "%.1fk", temp)
        }
    } else {
        return this.toString()
    }
}


/**
 * Integer division drops the remainder: 1999 gives 1 with 'K'. Values below 1000 print unchanged.
 */
public fun Long.formatKiloUpper(): String = if (this >= 1000) {
    CommonUtils.appendLongCharToString(StringBuilder(), this / 1000L, 'K')
} else {
    this.toString()
}

/**
 * 安全关闭 dismiss DialogFragment
 */
public fun DialogFragment?.dismissSafely() {
    val dialog = this ?: return
    // Returns early when a removal is already underway, so repeated calls do nothing.
    if (dialog.isRemoving) return
    @Suppress("TooGenericExceptionCaught")
    try {
        // The state-loss variant lets the dismissal go ahead even after the host has saved its
        // state.
        dialog.dismissAllowingStateLoss()
    } catch (_: Throwable) { // 吞掉关闭时的异常
    }
}

/**
 * 避免重复 show + 防 state 丢失导致的 IllegalStateException
 */
public fun DialogFragment?.showSafely(
    fm: FragmentManager?,
    tag: String?,
) {
    val dialog = this ?: return
    val manager = fm ?: return
    // Calling show() after the state is saved throws IllegalStateException, so the call is dropped
    // instead.
    if (manager.isStateSaved) return
    // An existing fragment under the same tag blocks a second copy from being added.
    if (manager.findFragmentByTag(tag) != null) return
    @Suppress("TooGenericExceptionCaught")
    try {
        dialog.show(manager, tag)
    } catch (_: Throwable) {
    }
}

/**
 * Falls back to fallbackHex, or to opaque white when that is null or blank, whenever this string
 * is null or not a valid color. An invalid fallbackHex still throws.
 */
public fun String?.parseColorOrDefault(fallbackHex: String?): Int = try {
    Color.parseColor(this)
} catch (_: Exception) {
    if (fallbackHex.isNullOrBlank()) "#FFFFFFFF".toColorInt()
    else fallbackHex.toColorInt()
}

/**
 * Does nothing when the image view has no drawable.
 */
public fun ImageView.applyGradientTint(colors: IntArray) {
    val src = drawable ?: return
    // 先解绑系统 tint，避免 ColorFilter 与 tint 叠加
    imageTintList = null
    clearColorFilter()
    // 拿一个新实例再 mutate，确保与其它 View 隔离
    val copy = src.constantState?.newDrawable()?.mutate() ?: src.mutate()
    setImageDrawable(GradientTintDrawable(copy, colors))
}

public fun View.setInvisible(isInVisible: Boolean) {
    this.visibility = if (isInVisible) INVISIBLE else VISIBLE
}

/**
 * Adds the leading # when it is missing, so "FF0000" and "#FF0000" both work; empty or unparsable
 * strings leave the color unchanged.
 */
public fun TextView.setTextColorHex(hex: String) {
    try {
        if (!TextUtils.isEmpty(hex)) {
            if (hex.startsWith("#")) {
                this.setTextColor(hex.toColorInt())
            } else {
                this.setTextColor("#$hex".toColorInt())
            }
        }
    } catch (e: Exception) {
    }
}

public fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) VISIBLE else GONE
}

/** Toasts this message on the main thread; null or empty shows nothing. */
public fun String?.showToastMessage() {
    if (!isNullOrEmpty()) showToast(this)
}

@JvmName("showToastMessageOf")
public fun showToastMessage(message: String?): Unit = message.showToastMessage()

public fun showToastRes(@StringRes id: Int): Unit = showToast(id)

public fun String?.toast(): Unit = showToastMessage()

@JvmName("toastOf")
public fun toast(message: String?): Unit = message.showToastMessage()

@JvmName("setVisibleOf")
public fun setVisible(view: View, isVisible: Boolean): Unit = view.setVisible(isVisible)

/**
 * visible, visibleOrGone and showIf all map to setVisible, so false means GONE, not INVISIBLE.
 */
public fun View.visible(isVisible: Boolean): Unit = setVisible(isVisible)

public fun View.visibleOrGone(isVisible: Boolean): Unit = setVisible(isVisible)

public fun View.showIf(condition: Boolean): Unit = setVisible(condition)

/** Hides (GONE) when [isGone], else shows. */
public fun View.gone(isGone: Boolean): Unit = setVisible(!isGone)

/**
 * These names differ from the extensions on the JVM, where an extension and a plain function with
 * the same parameters would share one signature.
 */
@JvmName("dpToPxOf")
public fun dpToPx(dp: Float): Float = dp.dpToPx()

@JvmName("dpToPxIntOf")
public fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()

public fun dp2px(dp: Int): Int = dp.dpToPxInt()

/**
 * Truncates like dpToPxInt; 8.dp at density 3 is 24.
 */
public val Int.dp: Int get() = dpToPxInt()

public val Int.dp2: Int get() = dpToPxInt()

@JvmName("getLocalizedTextOf")
public fun getLocalizedText(map: HashMap<String, String>): String? = map.getLocalizedText()

public fun HashMap<String, String>.localizedValue(): String? = getLocalizedText()

@JvmName("parseColorOrDefaultOf")
public fun parseColorOrDefault(color: String?, fallbackHex: String?): Int = color.parseColorOrDefault(fallbackHex)

@JvmName("setWindowInsetsListenerOf")
public fun setWindowInsetsListener(view: View?, action: (insets: Insets) -> Unit): Unit =
    view.setWindowInsetsListener(action)

@JvmName("formatCountOf")
public fun formatCount(count: Int): String = count.formatCount()

public fun formatCountLong(count: Long): String = count.formatCount()

@JvmName("dismissSafelyOf")
public fun dismissSafely(dialog: DialogFragment?): Unit = dialog.dismissSafely()

public fun DialogFragment?.safeDismiss(): Unit = dismissSafely()

public fun DialogFragment?.dismissDialog(): Unit = dismissSafely()

@JvmName("showSafelyOf")
public fun showSafely(dialog: DialogFragment?, fm: FragmentManager?, tag: String?): Unit = dialog.showSafely(fm, tag)


/**
 * Extension form of appendQueryParams(url, map); the JvmName avoids a clash, since both would
 * compile to the same static signature.
 */
@JvmName("appendQueryParamsTo")
public fun String.appendQueryParams(map: Map<String, String>): String = appendQueryParams(this, map)

@JvmName("showToastOf")
public fun String?.showToast(): Unit = showToastMessage()

/**
 * The receiver is the start value; the JvmName separates it from countDownFlow(Int, Long, Int),
 * which has the same JVM signature.
 */
@JvmName("countDownFlowFrom")
public fun Int.countDownFlow(delayMillis: Long = 1000, limitValue: Int = 1): Flow<Int> =
    countDownFlow(this, delayMillis, limitValue)

/** The throttled click. */
public fun View.onClick(onClick: (View) -> Unit): Unit = setSingleClickListener(this, onClick)

/** Logs the start of [tag] and remembers when, for [logEnd]. */
public fun logStart(tag: String) {
    logCache[tag] = SystemClock.elapsedRealtime()
    Zlog.write(tag, "start")
}

/** Logs the end of [tag] with the ms since its [logStart]. */
public fun logEnd(tag: String) {
    // Without a recorded start nothing is logged; removing the entry means a second logEnd for the
    // same tag also logs nothing.
    val start = logCache.remove(tag) ?: return
    Zlog.write(tag, "end, ${SystemClock.elapsedRealtime() - start} ms")
}
