package com.opensource.svgaplayer

/**
 * Pairs a canvas key with its pixel rectangle in the atlas.
 */
internal data class HybridAtlasSlot(val key: HybridCanvasKey, val source: HybridRect)
