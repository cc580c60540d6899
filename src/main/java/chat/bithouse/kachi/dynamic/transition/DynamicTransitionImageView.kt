/*
 * Image view that can clip its drawn image to a rounded rectangle around the image's on-screen
 * bounds rather than around the whole view; a radius of zero or less, or no drawable, draws
 * normally.
 */
package chat.bithouse.kachi.dynamic.transition

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DynamicTransitionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    private val boundsF = RectF()
    private val clipPath = Path()

    var cornerRadius: Float = 0f
        set(value) {
            // Redraws at once so animating the radius updates each frame.
            field = value
            invalidate()
        }

    /**
     * The clip is the drawable's bounds mapped through imageMatrix, offset by padding and cut to
     * the view; e.g. a 100x100 drawable scaled by 2 with left padding 10 in a 150 px wide view
     * spans 10 to 150 horizontally. If nothing overlaps, nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (cornerRadius <= 0f || drawable == null) {
            super.onDraw(canvas)
            return
        }

        boundsF.set(drawable.bounds)
        imageMatrix.mapRect(boundsF)
        boundsF.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        if (!boundsF.intersect(0f, 0f, width.toFloat(), height.toFloat())) {
            return
        }

        clipPath.rewind()
        clipPath.addRoundRect(boundsF, cornerRadius, cornerRadius, Path.Direction.CW)
        val checkpoint = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(checkpoint)
    }
}
