/*
 * Builds bitmaps with Canvas: it scales an image to a fixed height, draws one line of bold text
 * into a fixed-size bitmap, and mirrors a bitmap horizontally. It also maps screen density to a
 * scale factor. createTextBitmap picks a font size and then hands drawing to createTxtBitmap.
 * createTxtBitmap reads BizUtils.isRtl() to choose the text alignment and whether to flip the
 * canvas. Each builder returns a new bitmap for the caller.
 */
package chat.bithouse.kachi.room.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.createBitmap
import chat.bithouse.kachi.biz.base.utils.BizUtils

/**
 * Draws source at the left edge, scaled to fill targetHeight with its aspect ratio kept; a result
 * wider than targetWidth is cut off, a narrower one leaves the rest transparent. Example: a 100x50
 * source into 300x100 gives scale 2 and a 200-wide drawing.
 */
internal fun scaleBitmapToHeight(
    source: Bitmap?,
    targetWidth: Int,
    targetHeight: Int,
): Bitmap {
    // Created before the null check so a null source still yields a blank bitmap of the requested
    // size.
    val dest = createBitmap(targetWidth, targetHeight)
    if (source == null) {
        return dest
    }
    val scale = targetHeight.toFloat() / source.height.toFloat()
    val newWidth = (source.width * scale).toInt()
    val destRectF = RectF(
        0f,
        0f,
        newWidth.toFloat(),
        targetHeight.toFloat()
    )
    Canvas(dest).apply {
        drawBitmap(source, null, destRectF, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }
    return dest
}

internal fun createTxtBitmap(
    text: String,
    textSize: Float,
    textColor: Int,
    width: Float,
    height: Float,
    mirror: Boolean = true
): Bitmap {
    val textBitmap = createBitmap(width.toInt(), height.toInt())
    val canvas = Canvas(textBitmap)
    val textPaint = TextPaint().apply {
        this.textSize = textSize
        style = Paint.Style.FILL
        isAntiAlias = true
        color = textColor
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    if (BizUtils.isRtl()) {
        textPaint.textAlign = Paint.Align.RIGHT
    } else {
        textPaint.textAlign = Paint.Align.LEFT
    }
    // Shortens the text with a trailing ellipsis so the drawn string fits the bitmap width.
    val textStr = TextUtils.ellipsize(text, textPaint, width, TextUtils.TruncateAt.END).toString()
    // The baseline centers the text box vertically: height/2 + (descent - ascent)/2 - descent.
    // Example: ascent -30, descent 8, height 60 gives 19 + 30 - 8 = 41.
    val baseBottom = ((-textPaint.ascent() + textPaint.descent()) / 2f) + height / 2f - textPaint.descent()
    textPaint.measureText(textStr)
    var left = 0f
    // With right alignment, anchoring at x = width makes RTL text end at the right edge.
    if (BizUtils.isRtl()) {
        left = width
    } else {
        left = 0f
    }
    canvas.save()
    // With mirror on, which is the default and is what createTextBitmap uses, RTL text is flipped
    // around the bitmap centre. It then appears reversed at the left edge.
    if (BizUtils.isRtl() && mirror) {
        canvas.scale(-1f, 1f, width / 2f, height / 2f)
    }
    canvas.drawText(textStr, left, baseBottom, textPaint)
    canvas.restore()
    return textBitmap
}

/**
 * Text bitmap of [maxWidth] x [maxHeight]. With [truncate] a long text is ellipsized; otherwise the
 * font shrinks until the whole text fits the width.
 */
internal fun createTextBitmap(
    text: String,
    fontSizePx: Float,
    color: Int,
    maxWidth: Float,
    maxHeight: Float,
    truncate: Boolean
): Bitmap {
    var size = fontSizePx
    if (!truncate) {
        val w = TextPaint().apply {
            textSize = size
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }.measureText(text)
        // The measurement uses the same bold typeface as the drawing. Example: 40px text measuring
        // 300 with maxWidth 200 shrinks to about 26.7px.
        if (w > maxWidth) size *= maxWidth / w
    }
    return createTxtBitmap(text, size, color, maxWidth, maxHeight)
}

/** Recycles a bitmap that is present and not recycled yet. */
fun Bitmap?.recycleBitmap() {
    if (this != null && !isRecycled) recycle()
}

/**
 * Returns null for a null bitmap. Otherwise it returns a new, horizontally flipped copy with the
 * source's config, falling back to ARGB_8888 when the config is null.
 */
fun Bitmap?.mirrorBitmap(): Bitmap? {
    val srcBitmap = this;
    return if (srcBitmap == null) {
        null
    } else{
        val bitmap =
            createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 定义镜面翻转矩阵
        val matrix = Matrix().apply {
            preScale(-1f, 1f) // 水平翻转
            // Scaling by -1 and then shifting by the width maps each x to width - x, which keeps
            // the flipped image on the canvas.
            postTranslate(srcBitmap.width.toFloat(), 0f) // 平移
        }

        // 创建抗锯齿画笔
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }

        // 应用翻转并绘制原图
        canvas.drawBitmap(srcBitmap, matrix, paint)
        bitmap
    }
}

/**
 * Buckets densityDpi into fixed factors; for example, 420 dpi falls in the up-to-480 bucket and
 * returns 3.0. A null context also returns 3.0.
 */
fun Context?.getDensityScale(): Float{
    var scale: Float
    if (this == null) {
        return 3.0f
    }
    val densityDpi: Int = resources.displayMetrics.densityDpi
    if (densityDpi <= 160) {
        scale = 1.0f
    } else if (densityDpi <= 240) {
        scale = 1.5f
    } else if (densityDpi <= 320) {
        scale = 2.0f
    } else if (densityDpi <= 480) {
        scale = 3.0f
    } else {
        scale = 4.0f
    }
    return scale;
}
