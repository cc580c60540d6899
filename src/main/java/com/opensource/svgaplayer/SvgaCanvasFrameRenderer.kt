/*
 * Draws a single SVGA frame onto a canvas, stretched to fill the given bounds, and optionally
 * mirrors it horizontally.
 */
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.RectF
import android.widget.ImageView
import com.opensource.svgaplayer.drawer.SVGACanvasDrawer

internal class SvgaCanvasFrameRenderer(video: SVGAVideoEntity) {
    /**
     * A new, empty dynamic entity supplies no replacements, and audio is disabled for this drawer.
     */
    private val drawer = SVGACanvasDrawer(video, SVGADynamicEntity()).apply {
        setAudioEnabled(false)
    }

    fun draw(canvas: Canvas, frame: Int, bounds: RectF, mirrorX: Boolean = false) {
        val save = canvas.save()
        // Flipping around the bounds centre keeps the frame in place, and restoreToCount undoes
        // the flip before returning.
        if (mirrorX) canvas.scale(-1f, 1f, bounds.centerX(), bounds.centerY())
        drawer.drawFrameOnRect(canvas, frame, ImageView.ScaleType.FIT_XY, bounds)
        canvas.restoreToCount(save)
    }
}
