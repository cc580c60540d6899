/*
 * Scene of commands tagged with an epoch and a monotonic creation time; canvas content means any
 * CanvasRun or CanvasTile.
 */
package com.opensource.svgaplayer

internal data class HybridScene(
    val epoch: Long,
    val commands: List<HybridCommand>
) {
    val producedAtNs: Long = System.nanoTime()

    fun hasCanvasContent(): Boolean = commands.any {
        it is HybridCommand.CanvasRun || it is HybridCommand.CanvasTile
    }
}
