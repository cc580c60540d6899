/*
 * Draws text with a gradient outline and a gradient fill in two passes over the same text paint:
 * onDraw first lets the base TextView draw the glyphs in stroke style with strokeShader, then
 * redraws the layout in fill style with fillShader. Both shaders span the view's width or height,
 * so they are created only once the view has a size, and onSizeChanged rebuilds them. Colours
 * start from three styled attributes and can later be replaced through applyGradient, which also
 * picks the fill direction and sets the stroke direction to vertical.
 */
package chat.bithouse.kachi.biz.baseui.views.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.R

class GradientRoundTextView : AppCompatTextView {

    /**
     * Passing textViewStyle as the default style keeps the theme's usual TextView styling for
     * views inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    private var fillColors = intArrayOf(
        0xFFE57373.toInt(), 0xFF81C784.toInt(), 0xFF64B5F6.toInt()
    )
    private var fillShader: LinearGradient? = null
    private lateinit var direction: GradientDirection
    private var strokeColors = intArrayOf(
        0xFFE57373.toInt(), 0xFF81C784.toInt(), 0xFF64B5F6.toInt()
    )
    /**
     * onDraw copies only this paint's strokeWidth, a fixed 1dp, onto the text paint; the paint
     * itself is never drawn with.
     */
    private val strokePaint = Paint()
    private var strokeShader: LinearGradient? = null
    private lateinit var strokeDirection: GradientDirection

    constructor(context: Context, attributeset: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeset,
        defStyleAttr
    ) {
        direction = GradientDirection.Horizontal
        strokeColors = intArrayOf(0xFFE57373.toInt(), 0xFF81C784.toInt(), 0xFF64B5F6.toInt())
        strokeDirection = GradientDirection.Horizontal
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 1.dpToPxInt().toFloat()
        strokePaint.setAntiAlias(true)
        strokePaint.textSize = strokePaint.textSize
        strokePaint.setTypeface(strokePaint.typeface)

        val typedArray = context.theme.obtainStyledAttributes(
            attributeset,
            R.styleable.attrIdsFifth,
            0,
            0
        )
        try {
            // Indices 0, 1 and 2 of the styleable array give the left, centre and right colours; a
            // missing attribute falls back to the matching built-in default.
            val leftGradientColor = typedArray.getColor(0, fillColors[0])
            val centerGradientColor = typedArray.getColor(1, fillColors[1])
            val rightGradientColor = typedArray.getColor(2, fillColors[2])
            fillColors =
                intArrayOf(leftGradientColor, centerGradientColor, rightGradientColor)
            // Fill and outline start with identical colours; only applyGradient can make them
            // differ.
            strokeColors =
                intArrayOf(leftGradientColor, centerGradientColor, rightGradientColor)
            // A view under construction has no size yet, so these calls normally leave both
            // shaders null until onSizeChanged runs.
            updateFillShader(direction)
            updateStrokeShader(strokeDirection)
        } finally {
            typedArray.recycle()
        }
    }

    interface GradientDirection {
        object Horizontal : GradientDirection
        object Vertical : GradientDirection
    }

    /** [Companion.applyGradient] on this view; flags 0 give a vertical fill. */
    fun applyGradient(fillColors: IntArray, strokeColors: IntArray, directionFlags: Int = 0) =
        applyGradient(this, fillColors, strokeColors, directionFlags)

    companion object {
        // Bit 4 of directionFlags selects a horizontal fill; the stroke is always vertical.
        @JvmStatic
        fun applyGradient(
            view: GradientRoundTextView,
            fillColors: IntArray,
            strokeColors: IntArray,
            directionFlags: Int
        ) {
            val fillDirection = GradientDirection.Vertical
            // Only the bit with value 4 is tested: flags 4 or 6 give a horizontal fill, while 0,
            // 1, 2 or 8 give a vertical one.
            val direction = if ((directionFlags and 4) != 0) GradientDirection.Horizontal else {
                GradientDirection.Vertical
            }
            // The fields are assigned before the shaders are rebuilt because the update methods
            // read the colour arrays from the view; invalidate then triggers the repaint.
            view.fillColors = fillColors
            view.direction = direction
            view.strokeColors = strokeColors
            view.strokeDirection = fillDirection
            view.updateFillShader(direction)
            view.updateStrokeShader(fillDirection)
            view.invalidate()
        }
    }

    fun updateStrokeShader(direction: GradientDirection?) {
        if (direction == GradientDirection.Horizontal) {
            // With a zero width the previous shader is kept. For a width of 200 the three colours
            // sit at x 0, 100 and 200, since null positions space them evenly, and CLAMP repeats
            // the end colours outside that span.
            if (this.width > 0) {
                this.strokeShader =
                    LinearGradient(
                        0f,
                        0f,
                        this.width.toFloat(),
                        0f,
                        this.strokeColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                return
            }
            return
        }
        if (direction == GradientDirection.Vertical && this.height > 0) {
            strokeShader =
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    this.height.toFloat(),
                    strokeColors,
                    null,
                    Shader.TileMode.CLAMP
                )
        }
    }

    private fun updateFillShader(direction: GradientDirection?) {
        if (direction == GradientDirection.Horizontal) {
            if (this.width > 0) {
                this.fillShader =
                    LinearGradient(
                        0f,
                        0f,
                        this.width.toFloat(),
                        0f,
                        this.fillColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                return
            }
            return
        }
        if (direction == GradientDirection.Vertical && this.height > 0) {
            this.fillShader =
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    this.height.toFloat(),
                    this.fillColors,
                    null,
                    Shader.TileMode.CLAMP
                )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Without a layout there is no text to draw, so neither pass runs.
        val layout = getLayout() ?: return
        val originalStyle = getPaint().style
        val originalStrokeWidth = getPaint().strokeWidth
        val originalShader = getPaint().shader
        getPaint().setStyle(Paint.Style.STROKE)
        getPaint().strokeWidth = strokePaint.strokeWidth
        getPaint().setShader(strokeShader)
        // The base draw now renders the glyph outlines; a null strokeShader leaves the outline in
        // the paint's plain colour.
        super.onDraw(canvas)
        getPaint().setStyle(Paint.Style.FILL)
        getPaint().setShader(fillShader)
        canvas.save()
        // Layout coordinates exclude padding, so the canvas is shifted by the total padding to put
        // the fill exactly over the outlined glyphs; drawn second, the fill covers the inner half
        // of the stroke.
        canvas.translate(
            totalPaddingLeft.toFloat(),
            totalPaddingTop.toFloat()
        )
        layout.draw(canvas)
        canvas.restore()
        // The paint is restored so that later measuring and drawing by the TextView see its own
        // style, width and shader.
        getPaint().style = originalStyle
        getPaint().strokeWidth = originalStrokeWidth
        getPaint().shader = originalShader
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFillShader(direction)
        updateStrokeShader(strokeDirection)
    }
}
