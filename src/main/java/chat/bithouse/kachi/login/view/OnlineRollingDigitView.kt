/*
 * Shows one digit as a vertical strip of 0–9 plus a trailing 0, seen through a one-row window and
 * shifted by scrollOffset. updateTypeface must run first: until it sets the row step, setNumber
 * and onDraw do nothing. setNumber animates scrollOffset, ScrollAnimatorListener snaps a roll that
 * ends on the trailing 0 back to 0, and detaching the view cancels any running roll.
 */
package chat.bithouse.kachi.login.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import unnamed.ViewAnimatorUpdateListener

class OnlineRollingDigitView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private var textHeight = 0f
    var scrollOffset: Float = 0f
    private var digitWidth = 0f
    private var scrollAnimator: ValueAnimator? = null
    private var digitStep = 0f

    fun updateTypeface(typeface: Typeface) {
        textPaint.typeface = typeface
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        ).toInt().toFloat()
        textHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        ).toInt().toFloat()
        // There is one row per digit, so row i sits i * digitStep below row 0; with a scaled
        // density of 2.625, 16sp gives 42 px.
        digitStep = textHeight
        // This is the widest of the ten digits, rounded up, so any digit fits without clipping.
        digitWidth = (0..9).fold(0f) { acc, i ->
            maxOf(acc, textPaint.measureText(i.toString()))
        }.let { ceil(it) }
        requestLayout()
    }

    /**
     * Rolls the strip to [digit] over 800 ms. 0 rolls to the trailing 0 and then snaps back to the
     * start; a view without a typeface yet does nothing.
     */
    fun setNumber(digit: Int) {
        if (digitStep <= 0f) return
        // The previous roll is cancelled so two animators never write scrollOffset at once.
        scrollAnimator?.cancel()
        // With digitStep 42, digit 3 gives target -126, which brings row 3 to the baseline; digit
        // 0 gives -420 (row 10), and end 0 then shows row 0, which draws the same 0.
        val slot = if (digit == 0) 10 else digit
        val target = -slot * digitStep
        val end = if (slot != 10) target else 0f
        // The strip already rests on the target, so end is applied directly; this only moves the
        // view for 0.
        if (scrollOffset == target) {
            scrollOffset = end
            invalidate()
            return
        }
        scrollAnimator = ValueAnimator.ofFloat(scrollOffset, target).apply {
            duration = 800L
            interpolator = DecelerateInterpolator()
            addUpdateListener(ViewAnimatorUpdateListener(this@OnlineRollingDigitView, 4.toByte()))
            // Each roll gets a fresh BooleanRef, so cancelling this roll stops its own listener
            // from snapping to end without affecting later rolls.
            addListener(ScrollAnimatorListener(Ref.BooleanRef(), target, end, this@OnlineRollingDigitView))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        scrollAnimator?.cancel()
        scrollAnimator = null
        super.onDetachedFromWindow()
    }

    override fun getBaseline(): Int {
        if (height <= 0 || textHeight <= 0) {
            return -1
        }
        val fontMetrics = textPaint.fontMetrics
        // This uses the same formula as baseY in onDraw, so baseline alignment lines up with the
        // drawn digit; height 42, ascent -38 and descent 10 give 35.
        return (height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        if (digitStep <= 0f) {
            return
        }
        val centerX = width / 2f
        val baseY = height / 2f - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2f

        canvas.save()
        canvas.clipRect(0, 0, width, height)
        // 绘制 0-9 再接一个 0 的数字条，整体按 scrollOffset 偏移
        for (index in 0..10) {
            val digit = index % 10
            val y = baseY + scrollOffset + index * digitStep
            canvas.drawText(digit.toString(), centerX, y, textPaint)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is one digit wide plus 2 dp and one row high, so exactly one row of the strip
        // shows.
        val desiredWidth = (digitWidth + dpToPxInt(2)).toInt()
        val desiredHeight = textHeight.toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth.coerceAtLeast(suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(desiredHeight.coerceAtLeast(suggestedMinimumHeight), heightMeasureSpec)
        )
    }
}
