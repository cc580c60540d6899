/*
 * Draws a stroked left-pointing chevron centred in the view, coloured by selection state. When the
 * size is not fixed by the parent, measuring falls back to a box sized from the 16sp arrow plus
 * padding. Each draw rebuilds the path from the current width and height and picks the stroke
 * colour from isSelected.
 */
package com.galbedex.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt

class BackView: View {

    /**
     * 16sp converted with the system display metrics rather than the view's context. Both
     * measuring and drawing use it, for example 48px at a scaled density of 3.
     */
    private val arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, Resources.getSystem().displayMetrics)
    private var defaultColor = Color.BLACK
    private var selectedColor = Color.WHITE

    private val arrowPath = Path()
    private val arrowPaint: Paint

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style  = Paint.Style.STROKE
            // Inside apply, textSize is the paint's own default text size, so the stroke is half
            // of that. The corner radius below is a third of the stroke.
            strokeWidth  = textSize / 2.0f
            strokeCap = Paint.Cap.ROUND
            color = defaultColor
            pathEffect = CornerPathEffect(strokeWidth / 3.0f)
        }
    }
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style  = Paint.Style.STROKE
            strokeWidth  = textSize / 2.0f
            strokeCap = Paint.Cap.ROUND
            color = defaultColor
            pathEffect = CornerPathEffect(strokeWidth / 3.0f)
        }
    }

    /**
     * Sets both colours to the same value, so afterwards the selected state no longer changes the
     * arrow's colour. postInvalidate allows calling from any thread.
     */
    fun setStatusColor(@ColorInt solidColor: Int) {
        defaultColor = solidColor
        selectedColor = solidColor
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // A spec that is not exact is replaced with an exact size. A 48px arrow with no padding
        // gives 24 by 48.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthMeasureSpec else
            MeasureSpec.makeMeasureSpec(paddingStart + (arrowSize / 2.0f).toInt() + paddingEnd, MeasureSpec.EXACTLY)
        val height = if (heightMode == MeasureSpec.EXACTLY) heightMeasureSpec else
            MeasureSpec.makeMeasureSpec(paddingTop + arrowSize.toInt() + paddingBottom, MeasureSpec.EXACTLY)
        super.onMeasure(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tag = canvas.save()
        val size = arrowSize
        val halfWidth = size / 2.0f
        arrowPath.run {
            reset()
            // The chevron spans halfWidth across and size down, centred on the whole view with
            // padding ignored. On a 24x48 view with size 48 the points are (24,0), (0,24) and
            // (24,48).
            moveTo((width + halfWidth) / 2.0f, (height - size) / 2.0f)
            lineTo((width - halfWidth) / 2.0f, height / 2.0f)
            lineTo((width + halfWidth) / 2.0f, (height + size) / 2.0f)
        }
        arrowPaint.color = if (isSelected) {
            selectedColor
        }
        else {
            defaultColor
        }
        canvas.drawPath(arrowPath, arrowPaint)
        canvas.restoreToCount(tag)
    }
}
