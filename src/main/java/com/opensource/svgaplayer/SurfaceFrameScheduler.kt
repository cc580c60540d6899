package com.opensource.svgaplayer

/**
 * Schedules frames against wall-clock deadlines instead of relative delays.
 */
internal class SurfaceFrameScheduler(
    private val removeFrame: () -> Unit,
    private val postFrame: (Long) -> Unit,
    private val minFrameIntervalMs: Long = 0L,
    private val nowMs: () -> Long = { System.nanoTime() / 1_000_000L },
    private val frameIntervalMs: () -> Long = { minFrameIntervalMs }
) {
    private var generation = 0L
    private var nextFrameAtMs: Long? = null
    private var running = false

    private fun scheduleFrame(delayMs: Long) {
        // Never post before the stored deadline: with the deadline at 100, now at 90 and delayMs
        // 3, this posts max(3, 10) = 10.
        val catchUpDelayMs = ((nextFrameAtMs ?: 0L) - nowMs()).coerceAtLeast(0L)
        // Cancels any pending frame before posting its replacement.
        removeFrame()
        postFrame(maxOf(delayMs, catchUpDelayMs))
    }

    /**
     * Consume the scheduled frame only when its deadline has elapsed. Otherwise, reschedule
     * for the remaining delay and return null.
     */
    @Synchronized
    fun beginFrame(): Long? {
        if (!running) return null
        val now = nowMs()
        val delayMs = ((nextFrameAtMs ?: now) - now).coerceAtLeast(0L)
        if (delayMs > 0L) {
            scheduleFrame(delayMs)
            return null
        }
        // The next deadline counts from this frame's start, not from the previous deadline.
        nextFrameAtMs = now + frameIntervalMs()
        return generation
    }

    /**
     * Schedule the next tick relative to its deadline, unless the token belongs to an older
     * generation or no further frame is requested.
     */
    @Synchronized
    fun finishFrame(token: Long, nextDelayMs: Long?, drawCostMs: Long) {
        // A token issued before stop() or wake() bumped the generation is ignored, so a late draw
        // cannot reschedule.
        if (!running || token != generation || nextDelayMs == null) return
        scheduleFrame((nextDelayMs - drawCostMs).coerceAtLeast(0L))
    }

    @Synchronized
    fun stop() {
        running = false
        generation++
        nextFrameAtMs = null
        removeFrame()
    }

    @Synchronized
    fun wake() {
        running = true
        generation++
        scheduleFrame(0L)
    }
}
