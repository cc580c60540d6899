// Stand-in for the SVGA player core (com.opensource.svgaplayer.SVGADrawable, not served): the drawable an
// SVGAImageView plays; it holds the entity and the current frame and draws nothing.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable @JvmOverloads constructor(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity = SVGADynamicEntity()) : Drawable() {
    var currentFrame = 0

    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSPARENT
}
