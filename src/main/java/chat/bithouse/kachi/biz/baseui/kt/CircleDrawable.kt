/*
 * Draws a bitmap clipped to a circle by filling a circle with a paint whose shader is the bitmap.
 */
package chat.bithouse.kachi.biz.baseui.kt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import chat.bithouse.kachi.R

class CircleDrawable(context: Context, bitmap: Bitmap) : BitmapDrawable(context.resources, bitmap) {
    private val paint = Paint()

    init {
        context.getDrawable(R.drawable.avatar_def)
        // CLAMP repeats edge pixels past the bitmap, which shows if the circle extends beyond it.
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Center and radius come from the bitmap size, not the drawable bounds: a 100x80 bitmap
        // gives a circle centered at (50, 40) with radius 50, which reaches past the top and
        // bottom edges.
        canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, bitmap.width / 2f, paint)
    }
}
