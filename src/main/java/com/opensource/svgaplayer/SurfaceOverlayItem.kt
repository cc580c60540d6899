/*
 * Sealed base for the overlay kinds, each carrying an id and a zIndex.
 */
package com.opensource.svgaplayer

sealed class SurfaceOverlayItem {
    abstract val id: String
    abstract val zIndex: Int
}
