/*
 * Data-class equality lets this identify one frame of a resource at a given size and with given
 * drawing options.
 */
package com.opensource.svgaplayer

internal data class SurfaceSvgaFrameKey(
    val resource: Any,
    val frameIndex: Int,
    val widthPx: Int,
    val heightPx: Int,
    val scaleType: Int,
    val antiAlias: Boolean
)
