/*
 * Shader factory for ShapeDrawable that paints a top-to-bottom linear gradient, rebuilt on each
 * resize, with the colors spread evenly from y 0 to the height.
 */
package chat.bithouse.kachi.biz.baseui.widget.drawable

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

class VerticalRoundShaderFactory(
    private val colors:IntArray
) : ShapeDrawable.ShaderFactory() {

    override fun resize(width: Int, height: Int): Shader {
        return LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            colors,
            null,
            Shader.TileMode.CLAMP
        )
    }

}
