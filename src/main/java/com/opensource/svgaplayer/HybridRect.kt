/*
 * Float rectangle whose width and height go negative when edges are flipped; union takes the
 * bounding box without checking for emptiness.
 */
package com.opensource.svgaplayer

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

data class HybridRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top

    /**
     * Snaps outward to whole pixels, then clamps; (-2.3, 1.5, 10.2, 7.1) on an 8×8 surface gives
     * (0, 1, 8, 8).
     */
    fun clipped(width: Int, height: Int): HybridRect = HybridRect(
        floor(left).coerceIn(0f, width.toFloat()),
        floor(top).coerceIn(0f, height.toFloat()),
        ceil(right).coerceIn(0f, width.toFloat()),
        ceil(bottom).coerceIn(0f, height.toFloat())
    )

    fun union(other: HybridRect) = HybridRect(
        min(left, other.left),
        min(top, other.top),
        max(right, other.right),
        max(bottom, other.bottom)
    )
}
