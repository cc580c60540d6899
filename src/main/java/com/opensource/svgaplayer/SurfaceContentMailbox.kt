package com.opensource.svgaplayer

/**
 * Allows a single piece of work in flight at a time, tagged with the epoch it was started for.
 */
class SurfaceContentMailbox {
    private var epoch = 0L
    private var inFlight = false
    private var inFlightEpoch = 0L
    private var accepting = true

    @Synchronized
    fun captureEpoch(): Long = epoch

    /**
     * Claims the in-flight slot; when [expectedEpoch] is given, only if it is still the current epoch.
     */
    @Synchronized
    fun acquire(expectedEpoch: Long? = null): Boolean {
        if (!accepting || inFlight) return false
        // With epoch 3 captured, invalidate() makes it 4, so acquire(3) fails.
        if (expectedEpoch != null && expectedEpoch != epoch) return false
        inFlight = true
        inFlightEpoch = epoch
        return true
    }

    /**
     * Releases the in-flight slot; returns its epoch only if it is still current and the mailbox is open.
     */
    @Synchronized
    fun consumed(): Long? {
        // A slot acquired before invalidate() or after close() still releases but returns null.
        // inFlight clears either way, so acquire can succeed again.
        val result = if (accepting && inFlight && inFlightEpoch == epoch) inFlightEpoch else null
        inFlight = false
        return result
    }

    @Synchronized
    fun invalidate() {
        epoch++
    }

    @Synchronized
    fun close() {
        // Nothing reopens the mailbox.
        accepting = false
    }

    @Synchronized
    fun isCurrent(token: Long?): Boolean = accepting && token != null && token == epoch
}
