/*
 * Keys a shared tile of a resource drawn at a given size and sub-pixel phase, so draws whose
 * positions share the same fractional parts can reuse one tile. The tile spans whole pixels from
 * the origin, and destination places it so its content lands at the original position.
 */
package com.opensource.svgaplayer

import kotlin.math.ceil
import kotlin.math.floor

internal class SharedAvatarTileKey(
    val resource: Any,
    val width: Float,
    val height: Float,
    val scaleType: Int,
    val antiAlias: Boolean,
    val phaseX: Float,
    val phaseY: Float,
) {
    companion object {
        /**
         * Takes the fractional part toward negative infinity: 3.75 and -0.25 both give 0.75.
         */
        fun phase(position: Float): Float = position - floor(position)
    }

    val contentBounds = HybridRect(phaseX, phaseY, phaseX + width, phaseY + height)
    /**
     * Phase 0.25 with width 10.5 gives a tile 11 pixels wide.
     */
    val tileBounds = HybridRect(
        0f,
        0f,
        ceil(phaseX + width),
        ceil(phaseY + height)
    )
    val atlasKey = HybridCanvasKey(listOf(this), tileBounds)

    /**
     * Left 12.25 gives x 12, so content at phase 0.25 lands back at 12.25.
     */
    fun destination(left: Float, top: Float): HybridRect {
        val x = floor(left)
        val y = floor(top)
        return HybridRect(x, y, x + tileBounds.width, y + tileBounds.height)
    }

    fun matches(
        resource: Any,
        width: Float,
        height: Float,
        scaleType: Int,
        antiAlias: Boolean,
        left: Float,
        top: Float,
    ): Boolean = this.resource === resource &&
        this.width == width &&
        this.height == height &&
        this.scaleType == scaleType &&
        this.antiAlias == antiAlias &&
        phaseX == phase(left) &&
        phaseY == phase(top)

    /**
     * Passes the other key's phases in as positions, since phase of a value in [0,1) returns it
     * unchanged.
     */
    override fun equals(other: Any?): Boolean =
        other is SharedAvatarTileKey &&
            matches(
                other.resource,
                other.width,
                other.height,
                other.scaleType,
                other.antiAlias,
                other.phaseX,
                other.phaseY
            )

    // The resource is compared by identity, so it is hashed by identity too.
    override fun hashCode(): Int {
        var result = System.identityHashCode(resource)
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + scaleType
        result = 31 * result + antiAlias.hashCode()
        result = 31 * result + phaseX.hashCode()
        result = 31 * result + phaseY.hashCode()
        return result
    }
}
