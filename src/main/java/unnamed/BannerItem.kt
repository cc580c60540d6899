package unnamed

import android.graphics.Canvas

/**
 * One piece of a lucky banner's line, [width] dp wide and drawn by [draw] at an x on the
 * baseline. Primary foreground items (the counts) are drawn apart from the static background;
 * [staticTextureKey] names the texture of the others.
 */
class BannerItem(
    val width: Float,
    val isPrimaryForeground: Boolean,
    val shadowText: String?,
    val canvasScale: Float,
    val isShadowItem: Boolean,
    val staticTextureKey: Any?,
    val draw: (Canvas, Float) -> Unit,
)
