/*
 * Describes a one-shot SVGA overlay in given bounds with a scale type, an optional hold on the
 * last frame and a finish callback.
 */
package com.opensource.svgaplayer

import android.graphics.RectF
import android.widget.ImageView

class SurfaceSvgaOnceItem(
    override val id: String,
    val videoItem: SVGAVideoEntity,
    val bounds: RectF,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val holdOnLastFrame: Boolean = false,
    val onFinished: (() -> Unit)? = null,
    override val zIndex: Int = 0
) : SurfaceOverlayItem()
