/*
 * Collects counters about repeated avatar drawing, pass by pass. A caller opens a pass with
 * beginPass and a bitmask of the flag constants, reports each avatar with avatar and each SVGA
 * draw with draw, then closes the pass with finishPass; snapshot copies the running totals. Each
 * pass fills one reusable list of keys. On success that list is swapped with the list of the last
 * successful pass, so the next pass can spot avatars that did not change. Every public method
 * synchronizes on the instance.
 */
package com.opensource.svgaplayer

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.floor

class SurfaceCanvasReuseMetrics {

    companion object {
        /**
         * Each flag is one bit of the reason mask; finishPass counts bit n into reasonPosts[n], so
         * the six flags fill the six slots in order.
         */
        const val AVATAR_CHANGED = 1 shl 0
        const val OVERLAY_CHANGED = 1 shl 1
        const val INVALIDATED = 1 shl 2
        const val LAYOUT_CHANGED = 1 shl 3
        const val EPOCH_CHANGED = 1 shl 4
        const val DIRECT_CANVAS = 1 shl 5
        /**
         * Shared by all instances so each instance takes the next session number, starting at 1.
         */
        private val sessions = AtomicLong()
    }

    class Key {
        var id = ""
        var resource: Any? = null
        var frame = 0
        var width = 0
        var height = 0
        var scaleType = 0
        var antiAlias = false
        var phaseX = 0
        var phaseY = 0

        /**
         * Compares everything but id; resource is compared by identity, and the float-derived
         * fields hold raw bits, so 0.0 and -0.0 count as different.
         */
        fun sameContent(other: Key): Boolean =
            resource === other.resource && frame == other.frame && width == other.width &&
                height == other.height && scaleType == other.scaleType &&
                antiAlias == other.antiAlias && phaseX == other.phaseX &&
                phaseY == other.phaseY
    }

    private val sessionId = sessions.incrementAndGet()
    /**
     * Key objects are reused across passes; only the first count entries of current and the first
     * previousCount entries of previous are meaningful.
     */
    private var current = ArrayList<Key>()
    private var previous = ArrayList<Key>()
    private var count = 0
    private var previousCount = 0
    private var inPass = false
    private var reasons = 0
    private var sourceCount = 0
    private var capacityFallback = false

    private var postedPasses = 0L
    private var failedPasses = 0L
    private var avatarDraws = 0L
    private var uniqueFrames = 0L
    private var unchangedDraws = 0L
    private var drawCalls = 0L
    private var wallNs = 0L
    private var cpuNs = 0L
    private var latestDraws = 0
    private var latestUnique = 0
    private val reasonPosts = LongArray(6)
    private var sharedPosts = 0L
    private var sharedRequests = 0L
    private var sharedSources = 0L
    private var capacityFallbackPosts = 0L
    private var unique = 0
    private var unchanged = 0

    private fun clearResources(keys: List<Key>, from: Int) {
        for (index in from until keys.size) keys[index].run {
            resource = null
            id = ""
        }
    }

    @Synchronized
    fun beginPass(
        reasonMask: Int,
        sharedSourceCount: Int = 0,
        fellBackForCapacity: Boolean = false,
    ) {
        // Opening a pass while one is already open throws IllegalStateException.
        check(!inPass)
        inPass = true
        reasons = reasonMask
        count = 0
        unique = 0
        unchanged = 0
        sourceCount = sharedSourceCount
        capacityFallback = fellBackForCapacity
    }

    @Synchronized
    fun avatar(
        id: String,
        resource: Any,
        frame: Int,
        width: Float,
        height: Float,
        scaleType: Int,
        antiAlias: Boolean,
        left: Float,
        top: Float,
    ) {
        // Calls made outside a pass are ignored.
        if (!inPass) return
        // The list grows by one Key only when every existing Key is already in use.
        if (count == current.size) current.add(Key())
        val key = current[count]
        key.id = id
        key.resource = resource
        key.frame = frame
        key.width = width.toRawBits()
        key.height = height.toRawBits()
        key.scaleType = scaleType
        key.antiAlias = antiAlias
        // Only the sub-pixel phase of the position is part of the content.
        key.phaseX = (left - floor(left)).toRawBits()
        // For left = 10.25 the phase is 0.25; for left = -1.25 floor gives -2, so the phase is
        // 0.75.
        key.phaseY = (top - floor(top)).toRawBits()

        var duplicate = false
        // A key is a same-pass duplicate when an earlier avatar in this pass has the same content,
        // whatever its id; with three avatars of which two match, unique ends at 2.
        for (index in 0 until count) {
            if (current[index].sameContent(key)) {
                duplicate = true
                break
            }
        }
        if (!duplicate) unique++
        var unchangedAvatar = false
        // Unchanged means the last successful pass held an avatar with the same id and the same
        // content.
        for (index in 0 until previousCount) {
            if (key.id == previous[index].id && key.sameContent(previous[index])) {
                unchangedAvatar = true
                break
            }
        }
        if (unchangedAvatar) unchanged++
        count++
    }

    @Synchronized
    fun draw(wallTimeNs: Long, cpuTimeNs: Long) {
        // Counted whether or not a pass is open.
        drawCalls++
        wallNs += wallTimeNs
        cpuNs += cpuTimeNs
    }

    @Synchronized
    fun finishPass(success: Boolean) {
        if (!inPass) return
        inPass = false
        // A failed pass drops its keys but leaves previous and previousCount as they were, so the
        // next pass is still compared with the last successful one.
        if (!success) {
            failedPasses++
            clearResources(current, 0)
            return
        }

        postedPasses++
        if (sourceCount > 0) {
            sharedPosts++
            sharedRequests += count
            sharedSources += sourceCount
        }
        if (capacityFallback) capacityFallbackPosts++
        avatarDraws += count
        uniqueFrames += unique
        unchangedDraws += unchanged
        latestDraws = count
        latestUnique = unique
        // For reasonMask 5 (AVATAR_CHANGED and INVALIDATED), slots 0 and 2 each go up by one.
        for (index in reasonPosts.indices)
            if (reasons and (1 shl index) != 0) reasonPosts[index]++

        clearResources(current, count)
        val used = current
        current = previous
        previous = used
        previousCount = count
        // The list handed back as current held the pass before last; clearing it releases its
        // resource references.
        clearResources(current, 0)
    }

    /**
     * sameFrameDuplicateDraws is total draws minus unique frames, and sharedAvatarSavedDraws is
     * shared requests minus sources: 5 requests served from 2 sources give 3.
     */
    @Synchronized
    fun snapshot(enabled: Boolean): SurfaceCanvasReuseStats = SurfaceCanvasReuseStats(
        enabled = enabled,
        sessionId = sessionId,
        postedPasses = postedPasses,
        failedPasses = failedPasses,
        avatarDrawRequests = avatarDraws,
        uniqueAvatarFrames = uniqueFrames,
        sameFrameDuplicateDraws = avatarDraws - uniqueFrames,
        unchangedAvatarDraws = unchangedDraws,
        latestAvatarDraws = latestDraws,
        latestUniqueAvatarFrames = latestUnique,
        svgaDrawCalls = drawCalls,
        svgaDrawWallNs = wallNs,
        svgaDrawCpuNs = cpuNs,
        avatarChangedPosts = reasonPosts[0],
        overlayChangedPosts = reasonPosts[1],
        invalidatedPosts = reasonPosts[2],
        layoutChangedPosts = reasonPosts[3],
        epochChangedPosts = reasonPosts[4],
        directCanvasPosts = reasonPosts[5],
        sharedAvatarPosts = sharedPosts,
        sharedAvatarRequests = sharedRequests,
        sharedAvatarSources = sharedSources,
        sharedAvatarSavedDraws = sharedRequests - sharedSources,
        sharedCapacityFallbackPosts = capacityFallbackPosts,
    )
}
