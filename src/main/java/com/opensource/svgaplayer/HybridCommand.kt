/*
 * Drawing commands: an image with destination, alpha, optional clip and batch group; a canvas run
 * by key; or a canvas tile at a destination.
 */
package com.opensource.svgaplayer

internal sealed class HybridCommand {
    data class Image(
        val image: HybridImage,
        val dst: HybridRect,
        val alpha: Float = 1f,
        val clip: HybridRect? = null,
        val batchDomain: HybridBatchDomain = HybridBatchDomain.NONE,
    ) : HybridCommand()

    data class CanvasRun(val key: HybridCanvasKey) : HybridCommand()
    data class CanvasTile(val key: HybridCanvasKey, val dst: HybridRect) : HybridCommand()
}
