/*
 * Paints a TextView's glyphs with a linear gradient by placing a LinearGradient shader directly on
 * the text paint, so the normal TextView drawing shows the gradient. Colours and direction come
 * from styled attributes at construction and can be replaced with setGradient or its two wrappers,
 * which rebuild the shader and redraw. The shader depends on the view's size, so it is built again
 * in onSizeChanged.
 */
package chat.bithouse.kachi.biz.baseui.views.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.biz.baseui.R

class GradientTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var colors = intArrayOf(0xFFE57373.toInt(), 0xFF81C784.toInt(), 0xFF64B5F6.toInt())
    private lateinit var direction: GradientDirection
    private var fillShader: LinearGradient? = null

    constructor(context: Context, attributeset: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeset,
        defStyleAttr
    ) {
        direction = GradientDirection.Horizontal
        val typedArray = context.theme.obtainStyledAttributes(
            attributeset,
            R.styleable.attrIdsFifth,
            0,
            0
        )
        try {
            val leftGradientColor = typedArray.getColor(0, colors[0])
            val centerGradientColor = typedArray.getColor(1, colors[1])
            val rightGradientColor = typedArray.getColor(2, colors[2])
            // Attribute 3 chooses the direction: true or absent gives horizontal, false gives
            // vertical; the diagonal can only be set in code.
            direction = if (typedArray.getBoolean(
                    3,
                    true
                )
            ) GradientDirection.Horizontal else GradientDirection.Vertical
            colors = intArrayOf(leftGradientColor, centerGradientColor, rightGradientColor)
            // At construction the size is usually zero, so this leaves the paint without a shader
            // until onSizeChanged.
            updateShader(direction)
        } finally {
            typedArray.recycle()
        }
    }

    interface GradientDirection {
        object Horizontal : GradientDirection
        object Vertical : GradientDirection
        object DiagonalLeftTopToRightBottom : GradientDirection
    }

    fun gradientColors(colors: IntArray, direction: GradientDirection) = setGradient(colors, direction)

    /** Keeps the current direction (horizontal when none was set yet). */
    fun setGradientColors(colors: IntArray) =
        setGradient(colors, if (::direction.isInitialized) direction else GradientDirection.Horizontal)

    fun setGradient(colors: IntArray, direction: GradientDirection) {
        this.colors = colors
        this.direction = direction
        updateShader(direction)
        invalidate()
    }

    /**
     * Each branch needs the dimension its gradient spans to be positive; otherwise the paint keeps
     * whatever shader it had, so earlier colours stay visible until a size is known.
     */
    private fun updateShader(direction: GradientDirection?) {
        if (direction == GradientDirection.Horizontal) {
            if (this.width > 0) {
                this.fillShader =
                    LinearGradient(
                        0f,
                        0f,
                        this.width.toFloat(),
                        0f,
                        this.colors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                this.getPaint().shader = fillShader
            }
        } else if (direction == GradientDirection.Vertical) {
            if (this.height > 0) {
                this.fillShader =
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        this.height.toFloat(),
                        this.colors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                this.getPaint().shader = fillShader
            }
        } else if (direction == GradientDirection.DiagonalLeftTopToRightBottom) {
            // The diagonal runs from the top-left to the bottom-right corner, so on a 300 by 100
            // view it spans (0,0) to (300,100) and needs both sides positive.
            if (this.width > 0 && this.height > 0) {
                this.fillShader =
                    LinearGradient(
                        0f,
                        0f,
                        this.width.toFloat(),
                        this.height.toFloat(),
                        this.colors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                this.getPaint().shader = fillShader
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // No extra drawing is needed here: the shader already sits on the paint that the base
        // class draws text with.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(direction)
    }
}
