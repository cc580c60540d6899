/*
 * Counts redraw requests, so a drawer captures the count, draws only when it differs from the last
 * presented count, and then records it.
 */
package com.opensource.svgaplayer

import java.util.concurrent.atomic.AtomicLong

internal class SurfaceRedrawState {
    private val requested = AtomicLong(0L)
    /**
     * -1 is below any captured count, so the first check draws.
     */
    private var presented = -1L

    fun request() {
        requested.incrementAndGet()
    }

    fun capture(): Long = requested.get()

    fun needsDraw(version: Long): Boolean = presented != version

    fun presented(version: Long) {
        presented = version
    }
}
