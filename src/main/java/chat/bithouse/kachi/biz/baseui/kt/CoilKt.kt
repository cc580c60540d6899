/*
 * Wraps the Coil image loader with ImageView extensions and plain functions for loading,
 * preloading and decoding images, plus url helpers that add CDN resize queries. View loaders build
 * an ImageRequest aimed at the view, set placeholder and error drawables, and enqueue it on the
 * context's shared loader, so they return before the image arrives. loadWithConfigurer is the base
 * for several others, which customize it through its builder lambda. The suspend functions use
 * execute and finish before returning, while requestImage hands back a Disposable. Most functions
 * near the end only forward to others, some under Java names.
 */
package chat.bithouse.kachi.biz.baseui.kt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.os.Build
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

import chat.bithouse.kachi.R

import coil.Coil
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.Parameters
import coil.request.SuccessResult
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.scwang.smart.refresh.layout.util.SmartUtil

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A host counts only when the url contains "://host/", so it must be followed by a path slash; any
 * listed host gets resize params appended.
 */
val cdnHosts = listOf(
    "private-media.cdn.example",
    "media.cdn.example",
    "h5-static.app-one.example",
    "static.app-one.example",
    "static.app-two.example",
    "static.app-three.example",
    "h5-static.app-three.example",
    "h5v2-static.app-two.example",
    "h5-static.app-two.example"
)

/**
 * 给图片链接添加参数，仅对 cdnHosts 中的链接生效
 * @param url 图片链接
 * @param param 参数
 */
fun appendQueryParamForCdn(url: String, param: String): String {
    if (cdnHosts.isEmpty()) {
        return url
    }
    for (host in cdnHosts) {
        if (url.contains("://$host/")) {
            if (url.contains("?")) {
                return url // 已有参数，不处理
            } else if (url.contains("?")) {
                return "$url&$param"
            } else {
                return "$url?$param"
            }
        }
    }
    return url
}

/**
 * Null gives null and a blank string comes back as given. Otherwise the w_70,h_70 resize param is
 * added, but only for CDN urls. The medium and large variants differ only in the sizes they ask
 * for.
 */
fun getSmallResizedUrl(url: String?): String? {
    return url?.let {
        if (it.isBlank()) {
            return url
        }
        return appendQueryParamForCdn(it, "resize=p_3,w_70,h_70")
    }
}

fun getMediumResizedUrl(url: String?): String? {
    return url?.let {
        if (it.isBlank()) {
            return url
        }
        return appendQueryParamForCdn(it, "resize=p_3,w_160,h_160")
    }
}

fun getLargeResizedUrl(url: String?): String? {
    return url?.let {
        if (it.isBlank()) {
            return url
        }
        return appendQueryParamForCdn(it, "resize=p_3,w_600,h_600")
    }
}

fun insertBeforeExtension(url: String, insert: String): String {
    if (url.isEmpty()) return ""

    val noQuery = url.substringBefore('?')
    val queryIndex = url.indexOf('?')
    val query = if (queryIndex != -1) url.substring(queryIndex + 1) else ""

    val lastSlash = noQuery.lastIndexOf('/')
    val lastDot = noQuery.lastIndexOf('.')

    var result = url
    if (lastDot != -1 && lastDot >= lastSlash) {
        val base = noQuery.substring(0, lastDot) + insert + noQuery.substring(lastDot)
        result = if (query.isNotEmpty()) "$base?$query" else base
    }
    return result
}

/**
 * The radius goes to the transformation unconverted, whereas loadRounded first passes it through
 * SmartUtil.dp2px. The placeholder and the error drawable each decode avatar_def again on every
 * call.
 */
fun AppCompatImageView.loadRoundedPlaceholder(url: String, cornerRadius: Float) {
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
        .placeholder(
            RoundDrawable(
                context!!, BitmapFactory
                    .decodeResource(context.resources, R.drawable.avatar_def)!!, cornerRadius
            )
        )
        .error(
            RoundDrawable(
                context!!, BitmapFactory
                    .decodeResource(context.resources, R.drawable.avatar_def)!!, cornerRadius
            )
        )
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadWithCircle(url: String?) {
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .transformations(CircleCropTransformation())
        .placeholder(
            CircleDrawable(
                context!!, BitmapFactory
                    .decodeResource(context.resources, R.drawable.avatar_def)!!
            )
        )
        .error(
            CircleDrawable(
                context!!, BitmapFactory
                    .decodeResource(context.resources, R.drawable.avatar_def)!!
            )
        ).build()
    imageLoader.enqueue(request)
}

fun ImageView.loadWithPlaceholder(url: String?,  @DrawableRes placeholder: Int) {
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .placeholder(placeholder)
        .error(placeholder)
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadWithDefaults(url: Any?) {
    loadWithConfigurer(url) {}
}

/**
 * The square default placeholder and error are set first and builder runs after them. Any
 * placeholder, error, target or listener that builder sets therefore replaces these.
 */
fun ImageView.loadWithConfigurer(
    url: Any?,
    builder: ImageRequest.Builder.() -> Unit
) {
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .placeholder(R.drawable.register_square_def)
        .error(R.drawable.register_square_def)
        .apply(builder)
        .build()
    imageLoader.enqueue(request)
}

/**
 * A null url returns before any request is made, so the view keeps whatever it currently shows.
 * Strings starting with http get the medium CDN resize. Other models, such as files or resource
 * ids, pass through untouched.
 */
fun ImageView.loadAvatar(url: Any?, cornerRadius: Float) {
    var cornerUrl = url
    if (cornerUrl == null) {
        return
    }
    if (cornerUrl is String && cornerUrl.startsWith("http")) {
        cornerUrl = getMediumResizedUrl(cornerUrl)
    }
    loadRounded(cornerUrl, cornerRadius, R.drawable.avatar_def)
}

fun ImageView.loadAvatarDefaultRadius(url: String?) {
    val defaultCornerRadius = 200f // 半径拉大，四个角直接变成圆形
    loadAvatar(url, defaultCornerRadius)
}


/**
 * The radius goes through SmartUtil.dp2px before the transformation. Placeholder and error both
 * come from the one resource, so a null placeholder leaves both unset.
 */
fun ImageView.loadRounded(
    url: Any?,
    cornerRadius: Float,
    @DrawableRes placeholder: Int? = null
) {
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            placeholder?.let { placeholder(it) }
            placeholder?.let { error(it) }
            transformations(RoundedCornersTransformation(SmartUtil.dp2px(cornerRadius).toFloat()))
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * 仅支持 BitmapDrawable 的九宫格图片
 */
fun ImageView.loadNinePatchFromUrl(
    url: String,
    onError: () -> Unit = {},
    onSuccess: (intrinsicWidth: Int, intrinsicHeight: Int) -> Unit = { _, _ -> }
) {
    val imgLoader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .listener(
            onError = { _, _ -> onError.invoke() },
        )
        .target(
            object : Target {
                // Coil delivers the success drawable here instead of to the view, so this method
                // alone puts the image on screen. A failure reaches only the onError listener.
                override fun onSuccess(result: Drawable) {
                    val drawable = result as BitmapDrawable
                    val bitmap = drawable.bitmap
                    var finalResult = result
                    // Only a bitmap carrying a valid nine-patch chunk is wrapped in a
                    // NinePatchDrawable and reported to onSuccess with its pixel width and height.
                    // Any other bitmap is shown as plain, and onSuccess is not called.
                    if (NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
                        onSuccess.invoke(bitmap.width, bitmap.height)
                        // 用本地 9-patch 覆盖 result
                        finalResult = NinePatchDrawable(
                            resources,
                            bitmap,
                            bitmap.ninePatchChunk,
                            null,
                            null
                        )
                    }
                    setImageDrawable(finalResult)

                }
            }
        )
        .build()

    imgLoader.enqueue(request)
}

fun pickColorByIndex(context: Context, index: Int): Int {
    // Cycles through six colors. Index 7 gives 1 and red_ffd9e9, while index 6 gives 0 and the
    // else color. A negative index keeps its sign under %, so it always falls to else.
    val k = index % 6
    return when (k) {
        1 -> context.getColor(R.color.color_red_ffd9e9)
        2 -> context.getColor(R.color.color_blue_d9f5ff)
        3 -> context.getColor(R.color.color_yellow_fff5d9)
        4 -> context.getColor(R.color.color_green_e4ffd9)
        5 -> context.getColor(R.color.color_blue_e1fff6)
        else -> context.getColor(R.color.color_red_fbd9ff)
    }
}

/**
 * Suspends until the request finishes. The callback gets the result on success and null on error,
 * and the value returned by execute is discarded. With no target, nothing is displayed.
 */
suspend fun preRequestImage(
    context: Context,
    url: String,
    callback: (SuccessResult?) -> Unit
) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .listener(
            onSuccess = { _, result ->
                callback(result)
            },
            onError = { _, _ ->
                callback(null)
            })
        .allowHardware(true)
        .build()
    val loader = Coil.imageLoader(context)
    loader.execute(request)
}

/**
 * Returns at once, and the returned Disposable cancels the request. Pass allowHardware as false
 * when the bitmap's pixels must be read, because hardware bitmaps cannot be read.
 */
fun requestImage(
    context: Context,
    url: String,
    memoryCacheKey: String?,
    allowHardware: Boolean = true,
    callback: (SuccessResult?) -> Unit
): Disposable {
    val request = ImageRequest.Builder(context)
        .data(url)
        .apply {
            // A non-blank key replaces both the memory and the disk cache keys, so different urls
            // given the same key share one cached image. A null or blank key keeps Coil's default
            // keys.
            memoryCacheKey?.takeIf { it.isNotBlank() }?.let { key ->
                // 注意：memoryCacheKey 请保证每个图片都唯一
                memoryCacheKey(key)
                diskCacheKey(key)
            }
        }
        .listener(
            onSuccess = { _, result -> callback(result) },
            onError = { _, _ -> callback(null) }
        )
        .allowHardware(allowHardware)
        .build()
    val loader = Coil.imageLoader(context)
    return loader.enqueue(request)
}

// 返回截止到网络请求的 Bitmap，不添加任何效果
suspend fun getImageBitmapByUrl(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO){
    // Hardware bitmaps are off so that the drawable converts to a readable software bitmap. An
    // error result gives null.
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .build()
    val loader = Coil.imageLoader(context)
    val result = loader.execute(request)
    (result as? SuccessResult)?.drawable?.toBitmap()
}

/**
 * The platform ImageDecoder is used on API 28 and above, and Coil's GifDecoder below that.
 * loadGifDrawable makes the same choice.
 */
fun ImageView.loadGif(model: Any?) {
    val modelLoader = ImageRequest.Builder(Objects.requireNonNull(context))
        .data(model)
        .decoderFactory(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
        .parameters(Parameters.Builder().apply {
            set("gif_decoder", true)
        }.build())
        .target(this).build()

    context.imageLoader.enqueue(modelLoader)
}

suspend fun loadGifDrawable(context: Context, model: Any?): Drawable?{
    val request = ImageRequest.Builder(context)
        .data(model)
        .decoderFactory(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
        .allowHardware(false)
        .parameters(Parameters.Builder().apply {
            set("gif_decoder", true)
        }.build())
        .build()
    val loader = Coil.imageLoader(context)
    val result = loader.execute(request)
    return (result as? SuccessResult)?.drawable
}

/**
 * Loads [url] with [placeholder] (0 keeps the default square one) shown meanwhile and on error.
 */
fun ImageView.loadImage(url: Any?, @DrawableRes placeholder: Int = 0, listener: ImageRequest.Listener? = null) {
    loadWithConfigurer(url) {
        if (placeholder != 0) {
            placeholder(placeholder)
            error(placeholder)
        }
        listener?.let { listener(it) }
    }
}

fun ImageView.loadUrl(url: Any?) = loadWithDefaults(url)

/** [loadRounded] with no placeholder; the radius is in dp. */
fun ImageView.loadRoundImage(url: Any?, cornerRadius: Float) = loadRounded(url, cornerRadius)

fun ImageView.loadRoundedImage(url: Any?, cornerRadius: Float) = loadRounded(url, cornerRadius)

/** [loadWithConfigurer], also reporting to [listener] when it is an ImageRequest.Listener. */
fun ImageView.loadWithListener(url: Any?, listener: Any?, builder: ImageRequest.Builder.() -> Unit = {}) =
    loadWithConfigurer(url) {
        (listener as? ImageRequest.Listener)?.let { listener(it) }
        // builder runs after the listener is attached, so a listener set inside it replaces this
        // one. A listener argument of any other type is ignored.
        builder()
    }

/** A local file path as a file:// url; urls pass unchanged. */
fun String?.toImageUrl(): String? = chat.bithouse.kachi.biz.base.utils.BizUtils.toFileUrl(this)

suspend fun loadBitmap(context: Context, url: String): Bitmap? = getImageBitmapByUrl(context, url)

fun preloadImage(
    context: Context,
    url: String,
    memoryCacheKey: String?,
    allowHardware: Boolean = true,
    callback: (SuccessResult?) -> Unit
): Disposable = requestImage(context, url, memoryCacheKey, allowHardware, callback)

/**
 * Each wrapper needs its own Java name, because on the JVM an extension's receiver becomes the
 * first parameter. That would give it the same signature as the top-level function it calls.
 */
@JvmName("smallResizedUrl")
fun String?.getSmallResizedUrl(): String? = getSmallResizedUrl(this)

@JvmName("mediumResizedUrl")
fun String?.getMediumResizedUrl(): String? = getMediumResizedUrl(this)

@JvmName("largeResizedUrl")
fun String?.getLargeResizedUrl(): String? = getLargeResizedUrl(this)

@JvmName("appendQueryParamForCdnTo")
fun String.appendQueryParamForCdn(param: String): String = appendQueryParamForCdn(this, param)

@JvmName("pickColorByIndexOf")
fun Context.pickColorByIndex(index: Int): Int = pickColorByIndex(this, index)

@JvmName("loadWithDefaultsInto")
fun loadWithDefaults(view: ImageView, url: Any?) = view.loadWithDefaults(url)
