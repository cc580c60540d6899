// Stand-in for the SVGA player core (com.opensource.svgaplayer.drawer.SVGACanvasDrawer, not served): the frame
// drawer the in-tree surface renderers call; it draws nothing.
package com.opensource.svgaplayer.drawer

import android.graphics.Canvas
import android.graphics.RectF
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class SVGACanvasDrawer(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity) {
    fun setAudioEnabled(enabled: Boolean) {}

    fun drawFrameOnRect(canvas: Canvas, frameIndex: Int, scaleType: ImageView.ScaleType, rect: RectF) {}
}
