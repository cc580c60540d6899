/*
 * Overlay item drawn through SurfaceDraw; the offset, translation and content version are
 * volatile, so writes from one thread become visible to readers on another.
 */
package com.opensource.svgaplayer

import android.graphics.RectF
import unnamed.SurfaceDraw

class SurfaceCanvasItem(
    override val id: String,
    val animationEndTimeMs: Long,
    val draw: SurfaceDraw,
    override val zIndex: Int = 0,
    @Volatile var drawOffsetX: Float = 0f,
    @Volatile var translation: SurfaceTranslation? = null,
    val contentBounds: RectF? = null,
    @Volatile var contentVersion: Long = 0,
) : SurfaceOverlayItem()
