/*
 * Packs up to 256 textured quads into one direct vertex buffer with a fixed index buffer, and
 * groups consecutive quads that share a texture and clip into runs. append drops quads that
 * visible rejects, then either extends the last run or opens a new one, counting texture and clip
 * splits, and writes four vertices. Run arrays are read by run index alongside the vertices, and
 * clear resets everything for the next batch.
 */
package com.opensource.svgaplayer

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class HybridGiftFlyBatchGeometry {
    /**
     * 256 quads × 4 vertices × 36 bytes = 36864 bytes; clear rewinds the position without zeroing
     * old data.
     */
    val vertices: FloatBuffer = ByteBuffer
        .allocateDirect(MAX_QUADS * QUAD_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
    /**
     * Written once in init and then flipped, so it is ready to read.
     */
    val indices: ShortBuffer = ByteBuffer
        .allocateDirect(MAX_QUADS * 6 * Short.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asShortBuffer()
    /**
     * Indexed by run, not by quad; runs never outnumber quads, so MAX_QUADS entries suffice.
     */
    val textures = IntArray(MAX_QUADS)
    val firstQuads = IntArray(MAX_QUADS)
    val quadCounts = IntArray(MAX_QUADS)
    /**
     * Four ints per run: x, y counted from the bottom edge, width and height.
     */
    val clips = IntArray(MAX_QUADS * CLIP_VALUES)
    val clipped = BooleanArray(MAX_QUADS)
    var quads = 0
        private set
    var runs = 0
        private set
    var textureSplits = 0
        private set
    var clipSplits = 0
        private set

    init {
        // Two triangles per quad.
        repeat(MAX_QUADS) { quad ->
            val base = (quad * 4).toShort()
            // Quad n uses vertices 4n..4n+3 as two triangles that share an edge; quad 1 gives
            // 4,5,6,6,5,7, and the top index, 1023, fits in a short.
            indices.put(base)
            indices.put((base + 1).toShort())
            indices.put((base + 2).toShort())
            indices.put((base + 2).toShort())
            indices.put((base + 1).toShort())
            indices.put((base + 3).toShort())
        }
        (indices as Buffer).flip()
    }

    @Suppress("ComplexCondition")
    fun append(
        texture: Int,
        dst: HybridRect,
        alpha: Float,
        backgroundScale: Float,
        clip: HybridRect?,
        offset: Float,
        width: Int,
        height: Int,
    ): Boolean {
        // Throws once 256 quads are held, until clear is called.
        check(quads < MAX_QUADS)
        if (!visible(dst, alpha, backgroundScale, clip, offset, width, height)) return false
        val previous = runs - 1
        // Clip edges round up and clamp to the surface, as in visible; a null clip means the whole
        // surface.
        val clipLeft = clip?.left?.let { ceil(it + offset).toInt().coerceIn(0, width) } ?: 0
        val clipRight = clip?.right?.let { ceil(it + offset).toInt().coerceIn(0, width) } ?: width
        val clipTop = clip?.top?.let { ceil(it).toInt().coerceIn(0, height) } ?: 0
        val clipBottom = clip?.bottom?.let { ceil(it).toInt().coerceIn(0, height) } ?: height
        // True when there is no earlier run; an unclipped quad matches any unclipped run, while a
        // clipped one must match all four stored values.
        val samePreviousClip =
            previous < 0 ||
                (
                    clipped[previous] == (clip != null) &&
                        (
                            clip == null ||
                                (
                                    clips[previous * CLIP_VALUES] == clipLeft &&
                                        clips[previous * CLIP_VALUES + 1] == height - clipBottom &&
                                        clips[previous * CLIP_VALUES + 2] == clipRight - clipLeft &&
                                        clips[previous * CLIP_VALUES + 3] == clipBottom - clipTop
                                )
                            )
                    )
        if (previous < 0 || textures[previous] != texture || !samePreviousClip) {
            if (previous >= 0) {
                // Both counters rise when the texture and the clip change together.
                if (textures[previous] != texture) textureSplits++
                if (!samePreviousClip) clipSplits++
            }
            textures[runs] = texture
            firstQuads[runs] = quads
            quadCounts[runs] = 0
            clipped[runs] = clip != null
            clips[runs * CLIP_VALUES] = clipLeft
            // With height 100 and clip top 10, bottom 40, this stores y 60 and height 30.
            clips[runs * CLIP_VALUES + 1] = height - clipBottom
            clips[runs * CLIP_VALUES + 2] = clipRight - clipLeft
            clips[runs * CLIP_VALUES + 3] = clipBottom - clipTop
            runs++
        }
        quadCounts[runs - 1]++
        val extraX = dst.width * (backgroundScale.coerceAtLeast(1f) - 1f) / 2f
        val extraY = dst.height * (backgroundScale.coerceAtLeast(1f) - 1f) / 2f
        val drawLeft = dst.left - extraX
        val drawRight = dst.right + extraX
        val drawTop = dst.top - extraY
        val drawBottom = dst.bottom + extraY
        // Pads half a pixel outward, following the rect's direction so that flipped rects are
        // padded outward too.
        val sampleLeft = drawLeft - 0.5f * if (drawRight < drawLeft) -1f else 1f
        val sampleRight = drawRight + 0.5f * if (drawRight < drawLeft) -1f else 1f
        val sampleTop = drawTop - 0.5f * if (drawBottom < drawTop) -1f else 1f
        val sampleBottom = drawBottom + 0.5f * if (drawBottom < drawTop) -1f else 1f
        val left = sampleLeft + offset
        val right = sampleRight + offset
        // Width 200 and left 50 give -0.5; y is flipped, so pixel 0 maps to 1.
        val l = 2f * left / width - 1f
        val r = 2f * right / width - 1f
        val t = 1f - 2f * sampleBottom / height
        val b = 1f - 2f * sampleTop / height
        val exactLeft = drawLeft + offset
        val exactRight = drawRight + offset
        val exactTop = height - drawBottom
        val exactBottom = height - drawTop
        // Stretches texture coordinates to match the half-pixel padding, so the unpadded rect
        // still spans 0..1; a 100-pixel quad gets u from -0.005 to 1.005.
        val insetU = 0.5f / abs(drawRight - drawLeft)
        val insetV = 0.5f / abs(drawBottom - drawTop)
        // Vertex layout: clip-space position, texture coordinates, alpha, then the quad's pixel bounds.
        fun vertex(x: Float, y: Float, u: Float, v: Float) {
            vertices.put(x).put(y).put(u).put(v)
                .put(alpha.coerceIn(0f, 1f))
                .put(min(exactLeft, exactRight))
                .put(min(exactTop, exactBottom))
                .put(max(exactLeft, exactRight))
                .put(max(exactTop, exactBottom))
        }
        vertex(l, t, -insetU, 1f + insetV)
        vertex(r, t, 1f + insetU, 1f + insetV)
        vertex(l, b, -insetU, -insetV)
        vertex(r, b, 1f + insetU, -insetV)
        quads++
        return true
    }

    /**
     * Run arrays keep stale entries, which later runs overwrite.
     */
    fun clear() {
        (vertices as Buffer).clear()
        quads = 0
        runs = 0
        textureSplits = 0
        clipSplits = 0
    }

    companion object {
        const val MAX_QUADS = 256
        private const val CLIP_VALUES = 4
        const val VERTEX_FLOATS = 9
        const val STRIDE_BYTES = VERTEX_FLOATS * Float.SIZE_BYTES
        const val QUAD_BYTES = 4 * STRIDE_BYTES

        /**
         * Rejects zero size or non-positive alpha, then tests the scaled, half-pixel-padded bounds
         * against a non-empty clip, ordering the bounds so that flipped rects work.
         */
        fun visible(
            dst: HybridRect,
            alpha: Float,
            scale: Float,
            clip: HybridRect?,
            offset: Float,
            width: Int,
            height: Int,
        ): Boolean {
            if (dst.width == 0f || dst.height == 0f || alpha <= 0f) return false
            val extraX = dst.width * (scale.coerceAtLeast(1f) - 1f) / 2f
            val extraY = dst.height * (scale.coerceAtLeast(1f) - 1f) / 2f
            val drawLeft = min(dst.left - extraX, dst.right + extraX) + offset - 0.5f
            val drawRight = max(dst.left - extraX, dst.right + extraX) + offset + 0.5f
            val drawTop = min(dst.top - extraY, dst.bottom + extraY) - 0.5f
            val drawBottom = max(dst.top - extraY, dst.bottom + extraY) + 0.5f
            val clipLeft = clip?.left?.let { ceil(it + offset).toInt().coerceIn(0, width) } ?: 0
            val clipRight = clip?.right?.let { ceil(it + offset).toInt().coerceIn(0, width) } ?: width
            val clipTop = clip?.top?.let { ceil(it).toInt().coerceIn(0, height) } ?: 0
            val clipBottom = clip?.bottom?.let { ceil(it).toInt().coerceIn(0, height) } ?: height
            return clipRight > clipLeft && clipBottom > clipTop &&
                drawRight > clipLeft && drawLeft < clipRight &&
                drawBottom > clipTop && drawTop < clipBottom
        }
    }
}
