/*
 * Maps the elapsed milliseconds of a gift fly to its scale and alpha. Scale grows from 0 to a peak
 * over 200 ms, then moves linearly to endScale over the next second. Alpha holds, dims to 70%,
 * then fades out by 1,200 ms.
 */
package com.opensource.svgaplayer

internal object GiftFlyTimeline {
    const val DURATION_MS = 1_200L
    const val LAND_MS = 1_200L
    private const val SCALE_IN_MS = 200L
    private const val PEAK_SCALE = 1f / 1.2f

    /**
     * For example, 700 ms gives (700 - 200) / 1000 = 0.5.
     */
    fun progress(elapsedMs: Long): Float = ((elapsedMs - SCALE_IN_MS).toFloat() / 1_000f).coerceIn(0f, 1f)

    fun scale(elapsedMs: Long, endScale: Float): Float {
        if (elapsedMs < SCALE_IN_MS) return (elapsedMs.toFloat() / SCALE_IN_MS).coerceIn(0f, 1f) * PEAK_SCALE
        return PEAK_SCALE + progress(elapsedMs) * (endScale - PEAK_SCALE)
    }

    fun alpha(elapsedMs: Long): Int {
        val a = when {
            elapsedMs <= 500L -> 1f
            elapsedMs < 1_000L -> 1f - 0.3f * (elapsedMs - 500L) / 500f
            else -> (1f - ((elapsedMs - 1_000L).toFloat() / 200f).coerceIn(0f, 1f)) * 0.7f
        }
        return (a * 255f).toInt().coerceIn(0, 255)
    }
}
