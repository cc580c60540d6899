/*
 * Builds a rounded frame drawable whose ring is painted with a diagonal linear gradient from
 * top-left to bottom-right, rebuilt whenever the drawable is resized.
 */
package chat.bithouse.kachi.biz.baseui.widget.drawable

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

fun createRoundDrawable(
    colors: IntArray,
    radius: Float,
    stroke: Float,
): ShapeDrawable {
    val outsideRadii = floatArrayOf(
        radius, radius,  // 左上
        radius, radius,  // 右上
        radius, radius,  // 右下
        radius, radius   // 左下
    )
    // Each field is an inset from the outer edge, so the inner hole is stroke pixels smaller on
    // every side.
    val insideRect = RectF(stroke, stroke, stroke, stroke)
    // Inner corners shrink by the stroke so the ring keeps an even width; radius 10 with stroke 2
    // gives 8, while 0 stays 0.
    val insideRadii =
        outsideRadii.map { if (it == 0f) 0f else it - stroke }.toFloatArray()
    val roundRectShape = RoundRectShape(outsideRadii, insideRect, insideRadii)
    val shaderFactory = object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            return LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                colors,
                null,
                Shader.TileMode.CLAMP
            )
        }
    }

    val shapeDrawable = ShapeDrawable(roundRectShape)
    shapeDrawable.shaderFactory = shaderFactory
    return shapeDrawable
}
