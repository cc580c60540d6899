/*
 * Describes an animated Movie overlay in given bounds, scaled by an ImageView scale type, with an
 * optional expiry delay and callback.
 */
package com.opensource.svgaplayer

import android.graphics.Movie
import android.graphics.RectF
import android.widget.ImageView

class SurfaceMovieItem(
    override val id: String,
    val movie: Movie,
    val bounds: RectF,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val autoExpireMs: Long = 0L,
    val onExpire: (() -> Unit)? = null,
    override val zIndex: Int = 0
) : SurfaceOverlayItem()
