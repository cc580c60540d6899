/*
 * Lists the two visual styles a gift fly request can take.
 */
package com.opensource.svgaplayer

internal enum class SurfaceGiftFlyStyle {
    DEFAULT,
    OVERLAY_COMBO
}
