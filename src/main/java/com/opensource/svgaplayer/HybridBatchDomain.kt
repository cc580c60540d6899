package com.opensource.svgaplayer

/**
 * Batch group labels; HybridCommand.Image defaults to NONE.
 */
internal enum class HybridBatchDomain {
    NONE,
    GIFT_FLY,
}
