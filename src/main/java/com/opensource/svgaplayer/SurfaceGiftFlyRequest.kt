/*
 * Bundles the inputs for one gift fly animation: the bitmap, pixel sizes and offsets, start and
 * end points, end scale and a completion callback.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap

/**
 * uid defaults to id when it is not passed.
 */
internal data class SurfaceGiftFlyRequest(
    val id: String,
    val bitmap: Bitmap,
    val containerWidthPx: Int,
    val containerHeightPx: Int,
    val iconWidthPx: Int,
    val iconHeightPx: Int,
    val iconOffsetXPx: Int,
    val iconOffsetYPx: Int,
    val fromX: Float,
    val fromY: Float,
    val toX: Float,
    val toY: Float,
    val endScale: Float,
    val onComplete: (() -> Unit)? = null,
    val uid: String = id,
    val style: SurfaceGiftFlyStyle = SurfaceGiftFlyStyle.DEFAULT
)
