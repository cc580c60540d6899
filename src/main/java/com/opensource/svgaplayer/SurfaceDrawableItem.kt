/*
 * Describes a Drawable overlay placed in given bounds and scaled by an ImageView scale type, with
 * an optional expiry delay and callback.
 */
package com.opensource.svgaplayer

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView

class SurfaceDrawableItem(
    override val id: String,
    val drawable: Drawable,
    val bounds: RectF,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val autoExpireMs: Long = 0L,
    val onExpire: (() -> Unit)? = null,
    override val zIndex: Int = 0
) : SurfaceOverlayItem()
