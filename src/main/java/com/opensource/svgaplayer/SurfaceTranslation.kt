/*
 * Gives a horizontal offset that moves linearly from fromX to toX over a time window.
 */
package com.opensource.svgaplayer

data class SurfaceTranslation(
    val startMs: Long,
    val durationMs: Long,
    val fromX: Float,
    val toX: Float
) {
    val endMs: Long get() = startMs + durationMs.coerceAtLeast(0)

    fun offsetAt(nowMs: Long): Float {
        if (durationMs <= 0) return toX
        // Progress is clamped to 0 before the start and to 1 after the end. For example, start
        // 100, duration 200 and now 200 give the midpoint.
        val progress = ((nowMs - startMs).toFloat() / durationMs).coerceIn(0f, 1f)
        return fromX + (toX - fromX) * progress
    }
}
