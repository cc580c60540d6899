package com.opensource.svgaplayer

/**
 * Atlas slots plus an optional scene; sameLayout compares only the slots.
 */
internal data class HybridCanvasFrame(val slots: List<HybridAtlasSlot>, val scene: HybridScene? = null) {
    fun sameLayout(other: HybridCanvasFrame): Boolean = slots == other.slots
}
