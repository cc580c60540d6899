/*
 * Tints a wrapped drawable with a linear gradient: the gradient is painted in an offscreen layer
 * and then masked by a cached bitmap of the wrapped drawable. The bitmap is rebuilt in draw only
 * when its size changes or after clearCache, which setColorFilter and size-changing bounds also
 * trigger.
 */
package chat.bithouse.kachi.biz.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * 用渐变为被包裹的 Drawable 染色。
 * 在独立图层里绘制渐变，再以缓存的位图做一次 DST_IN 遮罩。
 */
internal class GradientTintDrawable(
    private val wrappedDrawable: Drawable,
    private val gradientColors: IntArray
) : Drawable() {
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private var cachedBitmap: Bitmap? = null
    private var cachedBounds: Rect? = null
    private var alpha = 255

    fun clearCache() {
        cachedBitmap?.recycle()
        cachedBitmap = null
        cachedBounds = null
    }

    override fun draw(c: Canvas) {
        val bounds = bounds
        if (bounds.width() <= 0 || bounds.height() <= 0) return

        // The cache is keyed by width and height only, so moving the bounds without resizing
        // reuses the bitmap, which is rendered at origin 0,0 and placed at left, top when drawn.
        if (cachedBitmap == null || cachedBounds?.width() != bounds.width() || cachedBounds?.height() != bounds.height()) {
            clearCache()
            wrappedDrawable.alpha = alpha
            val bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            wrappedDrawable.setBounds(0, 0, bounds.width(), bounds.height())
            wrappedDrawable.draw(canvas)
            cachedBitmap = bitmap
            cachedBounds = Rect(bounds)
        }

        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()

        // The subject is fixed at LEFT_RIGHT, so the gradient runs horizontally from left to
        // right; CLAMP repeats the end colours beyond the bounds.
        val shader = when (GradientDrawable.Orientation.LEFT_RIGHT) {
            GradientDrawable.Orientation.TL_BR -> LinearGradient(left, top, right, bottom, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.TR_BL -> LinearGradient(right, top, left, bottom, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.BL_TR -> LinearGradient(left, bottom, right, top, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.BR_TL -> LinearGradient(right, bottom, left, top, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.TOP_BOTTOM -> LinearGradient(left, top, left, bottom, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.BOTTOM_TOP -> LinearGradient(left, bottom, left, top, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.RIGHT_LEFT -> LinearGradient(right, top, left, top, gradientColors, null, Shader.TileMode.CLAMP)
            GradientDrawable.Orientation.LEFT_RIGHT -> LinearGradient(left, top, right, top, gradientColors, null, Shader.TileMode.CLAMP)
        }

        gradientPaint.shader = shader
        gradientPaint.alpha = alpha
        // The separate layer confines DST_IN to the gradient; drawing the mask straight onto c
        // would also cut away whatever lies underneath.
        val layer = c.saveLayer(left, top, right, bottom, null)
        c.drawRect(bounds, gradientPaint)
        // DST_IN keeps the gradient only where the bitmap has alpha, scaling it by that alpha, so
        // transparent pixels of the wrapped drawable leave no colour.
        cachedBitmap?.let { c.drawBitmap(it, left, top, maskPaint) }
        c.restoreToCount(layer)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(filter: android.graphics.ColorFilter?) {
        wrappedDrawable.colorFilter = filter
        // The filter changes the wrapped drawable's pixels, so the cached mask is dropped and
        // rebuilt on the next draw.
        clearCache()
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A null cache compares unequal here too, and clearing it then is harmless.
        if (bounds.width() <= 0 || bounds.height() <= 0 ||
            cachedBounds?.width() != bounds.width() || cachedBounds?.height() != bounds.height()) {
            clearCache()
        }
    }
}
