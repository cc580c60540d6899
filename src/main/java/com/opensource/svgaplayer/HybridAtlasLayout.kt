/*
 * Packs canvas regions into a fixed-size atlas in shelves: left to right, wrapping below the
 * tallest region of the row, with 2-pixel gaps. Returns one slot per key in input order, or null
 * when there are too many keys or a region cannot fit. Throws when the dimensions break the pixel
 * budget or the rows overflow the height.
 */
package com.opensource.svgaplayer

import android.util.Log
import kotlin.math.ceil

internal object HybridAtlasLayout {
    const val MAX_PIXELS = 4_194_304L
    const val MAX_REGIONS = 64

    fun requireDimensions(width: Int, height: Int) {
        // The product is computed as a Long, so large sides cannot overflow Int before the
        // comparison.
        require(width > 0 && height > 0 && width.toLong() * height <= MAX_PIXELS) {
            "Canvas input exceeds pixel budget: ${width}x$height (max $MAX_PIXELS pixels)"
        }
    }

    fun pack(keys: List<HybridCanvasKey>, width: Int, height: Int): List<HybridAtlasSlot>? {
        requireDimensions(width, height)
        if (keys.size > MAX_REGIONS) {
            Log.w("HybridAtlasLayout", "Canvas atlas region budget exceeded")
            return null
        }
        var x = 0
        var y = 0
        var rowHeight = 0
        return keys.map { key ->
            val regionWidth = ceil(key.bounds.width).toInt()
            val regionHeight = ceil(key.bounds.height).toInt()
            if (regionWidth <= 0 || regionHeight <= 0 || regionWidth > width || regionHeight > height) {
                Log.w("HybridAtlasLayout", "Invalid Canvas region $key")
                // This return leaves pack itself from inside the inline map, so all slots built so
                // far are discarded.
                return null
            }
            // Example with width 100: a 60-wide region sits at x 0 and x moves to 62. A following
            // 50-wide region wraps to x 0, with y set to that row's height plus 2.
            if (x + regionWidth > width) {
                x = 0
                y += rowHeight + 2
                rowHeight = 0
            }
            require(y + regionHeight <= height) { "Canvas atlas capacity exceeded: ${keys.size} regions in ${width}x$height" }
            HybridAtlasSlot(key, HybridRect(x.toFloat(), y.toFloat(), (x + regionWidth).toFloat(), (y + regionHeight).toFloat())).also {
                x += regionWidth + 2
                rowHeight = maxOf(rowHeight, regionHeight)
            }
        }
    }
}
