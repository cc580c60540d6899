/*
 * Draws a bitmap with rounded corners by filling a rounded rectangle with a paint whose shader is
 * the bitmap.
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

class RoundDrawable(
    context: Context,
    bitmap: Bitmap,
    private val cornerRadius: Float
) : BitmapDrawable(context.resources, bitmap) {
    private val paint = Paint()

    init {
        context.getDrawable(R.drawable.avatar_def)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
    }

    override fun draw(canvas: Canvas) {
        // The rectangle spans the bitmap's own size from the origin, not the drawable bounds, so
        // the drawing doesn't scale to fit the bounds.
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }
}
