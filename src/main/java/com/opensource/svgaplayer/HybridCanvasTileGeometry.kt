/*
 * Writes one textured quad into a float array as two triangles: 6 vertices of 8 floats, 48 in all.
 * Both rects are converted from pixels to clip space and texture coordinates against the same
 * width and height. Each vertex holds position, texture coordinate, and an inner source rect inset
 * by half a pixel. Returns the next write index, so callers can append quads back to back.
 */
package com.opensource.svgaplayer

internal object HybridCanvasTileGeometry {
    /**
     * Bit 0 selects the right edge and bit 1 the top edge. The sequence 0,1,2 then 2,1,3 forms two
     * triangles that share a diagonal.
     */
    private val corners = intArrayOf(0, 1, 2, 2, 1, 3)
    const val FLOATS_PER_VERTEX = 8
    const val FLOATS_PER_QUAD = 48

    fun put(
        out: FloatArray,
        first: Int,
        source: HybridRect,
        destination: HybridRect,
        width: Int,
        height: Int,
        offset: Float,
    ): Int {
        var offset1 = first
        // offset shifts the destination horizontally in pixels before the mapping. With width 100,
        // a left edge of 25 maps to -0.5.
        val left = (destination.left + offset) * 2f / width - 1f
        val right = (destination.right + offset) * 2f / width - 1f
        // Y is flipped: pixel row 0 maps to clip-space +1.
        val bottom = 1f - destination.bottom * 2f / height
        val top = 1f - destination.top * 2f / height
        val s0 = source.left / width.toFloat()
        val s1 = source.right / width.toFloat()
        // Texture t is flipped the same way, so t0 comes from the source bottom and t1 from the
        // source top.
        val t0 = 1f - source.bottom / height.toFloat()
        val t1 = 1f - source.top / height.toFloat()
        // This inner rect is the source pulled in by half a pixel on every side, and it is the
        // same for all six vertices.
        val innerS0 = (source.left + 0.5f) / width
        val innerT0 = 1f - (source.bottom - 0.5f) / height
        val innerS1 = (source.right - 0.5f) / width
        val innerT1 = 1f - (source.top + 0.5f) / height
        for (corner in corners) {
            val horizontal = corner and 1
            val vertical = corner and 2
            out[offset1++] = if (horizontal == 0) left else right
            out[offset1++] = if (vertical == 0) bottom else top
            out[offset1++] = if (horizontal == 0) s0 else s1
            out[offset1++] = if (vertical == 0) t0 else t1
            out[offset1++] = innerS0
            out[offset1++] = innerT0
            out[offset1++] = innerS1
            out[offset1++] = innerT1
        }
        return offset1
    }
}
