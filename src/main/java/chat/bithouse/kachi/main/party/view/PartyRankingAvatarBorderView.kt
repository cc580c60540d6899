/*
 * Draws a 1dp outline filled with a three-stop gradient running top to bottom, as a circle or as a
 * rounded rectangle. onSizeChanged builds the stroke bounds and the shader from the new size, and
 * onDraw only strokes the shape. If the size is zero, the shader stays null and nothing is drawn.
 * Setting circular redraws the view only when the value changes.
 */
package chat.bithouse.kachi.main.party.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault

class PartyRankingAvatarBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is centered on the path, so the bounds below are inset by half its width.
        strokeWidth = dpToPx(1f)
    }

    private val bounds = RectF()

    /**
     * Each of the three colors pairs with the stop at the same index in gradientPositions, so both
     * arrays must keep the same length.
     */
    private val gradientColors = intArrayOf(
        parseColorOrDefault("#FFEC1F", null),
        parseColorOrDefault("#FFF7C4", null),
        parseColorOrDefault("#FFD412", null),
    )
    private val gradientPositions = floatArrayOf(0f, 0.5f, 1f)

    var circular: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by half the stroke keeps the whole line inside the view: with a 2px stroke and
        // w = 100, the bounds run from 1 to 99.
        val inset = borderPaint.strokeWidth / 2f
        bounds.set(inset, inset, w - inset, h - inset)
        // The gradient spans from y = 0 to the full height; a zero width or height leaves no
        // shader, and onDraw then returns early.
        borderPaint.shader = if (w > 0 && h > 0) {
            LinearGradient(
                0f,
                0f,
                0f,
                h.toFloat(),
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP,
            )
        } else {
            null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bounds.isEmpty || borderPaint.shader == null) {
            return
        }
        if (circular) {
            // The circle uses half the smaller side as its radius, so a non-square view still gets
            // a round border, centered.
            canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                min(bounds.width(), bounds.height()) / 2f,
                borderPaint,
            )
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
        }
    }

    /**
     * Declared after borderPaint because it reads the stroke width at construction. Taking off
     * half the stroke gives the outer edge of the line a 4dp radius; the value is clamped at 0.
     */
    private val cornerRadius: Float =
        (dpToPx(4f) - borderPaint.strokeWidth / 2f).coerceAtLeast(0f)
}
