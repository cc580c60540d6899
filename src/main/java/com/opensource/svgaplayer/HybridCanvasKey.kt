package com.opensource.svgaplayer

/**
 * A canvas region keyed by its member list and bounds, using data-class equality.
 */
internal data class HybridCanvasKey(val members: List<Any>, val bounds: HybridRect)
