/*
 * Describes a bitmap frame sequence drawn in given bounds, one frame per fixed duration, with an
 * optional finish callback.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.RectF

class SurfaceFrameAnimationItem(
    override val id: String,
    val frames: List<Bitmap>,
    val frameDurationMs: Long,
    val bounds: RectF,
    val onFinished: (() -> Unit)? = null,
    override val zIndex: Int = 0
) : SurfaceOverlayItem()
