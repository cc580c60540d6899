package unnamed

import android.graphics.Canvas

/** Draws a canvas overlay item's content. */
fun interface SurfaceDraw {
    fun draw(canvas: Canvas)
}
