/*
 * Accumulates per-frame counters for batched fly drawing and times three phases (pack, upload and
 * draw) in both wall-clock and thread CPU nanoseconds. Callers add to the public fields directly
 * and wrap each phase in measure. All values keep growing across calls until reset zeroes them.
 */
package com.opensource.svgaplayer

import android.os.Debug
import android.os.Trace

internal class HybridFlyFrameMetrics {
    var visible = 0L
    var culled = 0L
    var flyDraws = 0L
    var totalDraws = 0L
    var blocks = 0L
    var vertexUploads = 0L
    var vertexBytes = 0L
    var textureSplits = 0L
    var clipSplits = 0L
    var capacitySplits = 0L
    var barrierSplits = 0L
    var maxRunQuads = 0
    val wallNs = LongArray(3)
    val cpuNs = LongArray(3)

    /**
     * The phase argument indexes wallNs and cpuNs, so it must be PACK, UPLOAD or DRAW. The finally
     * block records both times and closes the trace section even when the block throws.
     */
    inline fun measure(section: String, phase: Int, block: () -> Unit) {
        Trace.beginSection(section)
        val wall = System.nanoTime()
        val cpu = Debug.threadCpuTimeNanos()
        try {
            block()
        } finally {
            cpuNs[phase] += Debug.threadCpuTimeNanos() - cpu
            wallNs[phase] += System.nanoTime() - wall
            Trace.endSection()
        }
    }

    fun reset() {
        visible = 0
        culled = 0
        flyDraws = 0
        totalDraws = 0
        blocks = 0
        vertexUploads = 0
        vertexBytes = 0
        textureSplits = 0
        clipSplits = 0
        capacitySplits = 0
        barrierSplits = 0
        maxRunQuads = 0
        wallNs.fill(0)
        cpuNs.fill(0)
    }

    companion object {
        const val PACK = 0
        const val UPLOAD = 1
        const val DRAW = 2
    }
}
