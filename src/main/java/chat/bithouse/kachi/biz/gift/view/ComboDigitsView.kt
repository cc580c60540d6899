/*
 * Draws a combo count as a multiplier glyph followed by the decimal digits, all from image
 * drawables rather than a font. The size setter splits the number into digits, least significant
 * first. onDraw either centers the glyphs on one row or, when the width can't hold eleven glyphs,
 * places them with wrapped text layouts that onMeasure builds and caches per glyph count. For
 * accessibility, the same value is reported as text.
 */
package chat.bithouse.kachi.biz.gift.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import chat.bithouse.kachi.R

import kotlin.math.roundToInt

import unnamed.ComboLayout
import unnamed.DigitSpan
import androidx.core.content.res.ResourcesCompat

class ComboDigitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Taken from the zero drawable; every glyph, the multiplier included, advances by this width.
     */
    private val digitWidth: Int
    private val digitHeight: Int

    private val digitDrawables: List<Drawable>

    /**
     * Ten slots cover every positive Int; digits[0] is the ones place.
     */
    private val digits = IntArray(10)
    private var digitCount = 0

    /**
     * Indexed by glyph count, which is digits plus one; only the counts 2..11 that overflow the
     * width are filled, and the rest stay null.
     */
    private val layoutCache = arrayOfNulls<ComboLayout>(12)
    private var cachedWidth = -1

    init {
        val drawableIds = intArrayOf(
            R.drawable.biz_gift_combo_0,
            R.drawable.biz_gift_combo_1,
            R.drawable.biz_gift_combo_2,
            R.drawable.biz_gift_combo_3,
            R.drawable.biz_gift_combo_4,
            R.drawable.biz_gift_combo_5,
            R.drawable.biz_gift_combo_6,
            R.drawable.biz_gift_combo_7,
            R.drawable.biz_gift_combo_8,
            R.drawable.biz_gift_combo_9,
            R.drawable.biz_gift_combo_x,
        )

        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)

        digitDrawables = drawableIds.map { checkNotNull(context.getDrawable(it)).mutate() }

        digitWidth = digitDrawables.first().intrinsicWidth
        digitHeight = digitDrawables.first().intrinsicHeight

        digitDrawables.forEach {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        info.className = "android.widget.TextView"
        info.text = if (size >= 2) "x$size" else ""
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // digitCount stays 0 for any size below 2, so nothing is drawn and the accessibility text
        // is empty.
        if (digitCount == 0) return

        // A null entry means the glyphs fit on one row at this width.
        val layout = layoutCache[digitCount + 1]

        if (layout == null) {
            // Centers the row: width 300, no padding, digitWidth 20 and three digits give (300 -
            // 80) / 2 = 110.
            val left = paddingLeft + ((width - paddingLeft - paddingRight - (digitCount + 1) * digitWidth) / 2f).roundToInt()
            val saveCount = canvas.save()
            canvas.translate(left.toFloat(), paddingTop.toFloat())

            drawDigit(canvas, 10)

            // Walks from the most significant digit: for 123, digits holds 3, 2, 1, so 1, 2, 3 are
            // drawn after the multiplier.
            repeat(digitCount) {
                drawDigit(canvas, digits[digitCount - 1 - it])
            }

            canvas.restoreToCount(saveCount)
        } else {
            val positions = layout.positions

            var index = 0
            val contentWidth = width - paddingLeft - paddingRight
            val isLayoutRtl = layoutDirection == LAYOUT_DIRECTION_RTL

            while (index < positions.size) {
                val saveCount = canvas.save()
                // The layout is always built left to right, so for RTL the x offset is mirrored
                // inside the content width.
                val positionX = if (isLayoutRtl) contentWidth - positions[index] - digitWidth else positions[index]
                canvas.translate(paddingLeft + positionX, paddingTop + layout.baselines[index].toFloat())

                // Index 0 is the multiplier; index i maps to digits[digitCount - i], most
                // significant first.
                drawDigit(canvas, if (index == 0) 10 else digits[digitCount - index])

                canvas.restoreToCount(saveCount)
                index++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val resolvedWidth = View.resolveSize(
            suggestedMinimumWidth + paddingLeft + paddingRight,
            widthMeasureSpec,
        )
        val availableWidth = resolvedWidth - paddingLeft - paddingRight

        // Clamped to at least 1, so layouts are never built for a zero or negative width.
        val drawWidth = if (availableWidth >= 1) availableWidth else 1

        if (cachedWidth != drawWidth) {
            cachedWidth = drawWidth
            layoutCache.fill(null)

            // Digits don't fit on one line: lay them out as text so they wrap
            if (digitWidth * 11 > drawWidth) {
                val textPaint = TextPaint().apply {
                    textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        30f,
                        resources.displayMetrics,
                    )
                    typeface = ResourcesCompat.getFont(context, R.font.display_semibold)
                }

                val metrics = textPaint.fontMetricsInt
                // Offsets a digit's top from the line baseline so the drawable sits centered on
                // the font's ascent-descent band; for example, ascent -28, descent 8 and
                // digitHeight 40 give 8 - 18 - 20 = -30.
                val baseline = metrics.descent - (metrics.descent - metrics.ascent) / 2 - digitHeight / 2

                for (it in 2..11) {
                    if (it * digitWidth <= drawWidth) continue

                    // The text depends only on the glyph count, so one layout per count serves
                    // every value of that length.
                    val text = SpannableString("x" + "0".repeat(it - 1))
                    repeat(it) { index ->
                        text.setSpan(
                            DigitSpan(
                                digitDrawables[if (index == 0) 10 else 0],
                                0,
                                0,
                            ),
                            index,
                            index + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }

                    val staticLayout = StaticLayout.Builder.obtain(text, 0, it, textPaint, drawWidth)
                        .setIncludePad(true)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .build()

                    layoutCache[it] = ComboLayout(
                        positions = FloatArray(it) { index ->
                            staticLayout.getPrimaryHorizontal(index)
                        },
                        baselines = IntArray(it) { index ->
                            baseline + staticLayout.getLineBaseline(
                                staticLayout.getLineForOffset(index),
                            )
                        },
                        height = staticLayout.height,
                    )
                }
            }
        }

        // Height follows the eleven-glyph layout, which has the most glyphs, so the measured
        // height does not depend on the current size.
        val layoutHeight = layoutCache[11]?.height ?: digitHeight
        val height = layoutHeight + paddingTop + paddingBottom

        setMeasuredDimension(
            resolvedWidth,
            View.resolveSize(height, heightMeasureSpec),
        )
    }

    private fun drawDigit(canvas: Canvas, value: Int) {
        digitDrawables[value].draw(canvas)
        digitDrawables[value].draw(canvas)

        canvas.translate(digitWidth.toFloat(), 0f)
    }

    var size: Int = 0
        set(value) {
            // Accepts only a value of 1 or less, or one not smaller than the current size: going
            // from 5 to 3 is ignored, while going from 5 to 0 resets.
            if (value != size && (value <= 1 || size <= value)) {
                field = value
                var quotient = field

                digitCount = 0

                if (field >= 2) {
                    do {
                        digits[digitCount++] = quotient % 10
                        quotient /= 10
                    } while (quotient > 0)
                }

                invalidate()
            }
        }
}
