/*
 * Coil transformation that returns a grayscale copy of the loaded bitmap by drawing it through a
 * zero-saturation color matrix.
 */
package chat.bithouse.kachi.biz.baseui.kt

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import coil.size.Size
import coil.transform.Transformation

class GrayScaleTransformation : Transformation {
    /**
     * The key is constant because every instance produces the same output, so cached results can
     * be shared.
     */
    override val cacheKey: String
        get() = "GrayScaleTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val outputBitmap = Bitmap.createBitmap(
            input.width,
            input.height,
            input.config ?: Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        val matrix = ColorMatrix().apply {
            setSaturation(0f)
        }
        val colorFilter = ColorMatrixColorFilter(matrix)
        paint.colorFilter = colorFilter

        // The input bitmap is left unchanged, and the size argument is ignored, so the output
        // keeps the input's dimensions.
        canvas.drawBitmap(input, 0f, 0f, paint)
        return outputBitmap
    }
}
