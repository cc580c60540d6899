/*
 * Holds one immutable snapshot of cumulative counters about surface canvas reuse, covering passes,
 * avatar draws, shared avatars and SVGA draw time in wall and CPU nanoseconds. Each field defaults
 * to zero or false, so a default instance reads as a disabled, empty snapshot. Two snapshots are
 * compared through since, which turns two cumulative readings from one enabled session into counts
 * for the interval between them. Being a data class gives value equality and the copy that since
 * builds on.
 */
package com.opensource.svgaplayer

/**
 * Snapshot of surface canvas reuse counters.
 * A snapshot whose enabled or sessionId differs from its baseline is not comparable.
 */
data class SurfaceCanvasReuseStats(
    val enabled: Boolean = false,
    val sessionId: Long = 0L,
    val postedPasses: Long = 0L,
    val failedPasses: Long = 0L,
    val avatarDrawRequests: Long = 0L,
    val uniqueAvatarFrames: Long = 0L,
    val sameFrameDuplicateDraws: Long = 0L,
    val unchangedAvatarDraws: Long = 0L,
    val latestAvatarDraws: Int = 0,
    val latestUniqueAvatarFrames: Int = 0,
    val svgaDrawCalls: Long = 0L,
    val svgaDrawWallNs: Long = 0L,
    val svgaDrawCpuNs: Long = 0L,
    val avatarChangedPosts: Long = 0L,
    val overlayChangedPosts: Long = 0L,
    val invalidatedPosts: Long = 0L,
    val layoutChangedPosts: Long = 0L,
    val epochChangedPosts: Long = 0L,
    val directCanvasPosts: Long = 0L,
    val sharedAvatarPosts: Long = 0L,
    val sharedAvatarRequests: Long = 0L,
    val sharedAvatarSources: Long = 0L,
    val sharedAvatarSavedDraws: Long = 0L,
    val sharedCapacityFallbackPosts: Long = 0L
) {
    // Counter deltas against the baseline; enabled, sessionId and the latest* values are kept from this snapshot.
    fun since(before: SurfaceCanvasReuseStats?): SurfaceCanvasReuseStats? {
        // Returns null unless both snapshots are enabled and share a sessionId; with sessionId 3
        // on each side the deltas are computed, but 3 against 4 yields null.
        if (!enabled || before == null || !before.enabled || sessionId != before.sessionId) return null
        // Copy keeps every field not named here, so a new Long counter must be added to this list
        // or the result carries its cumulative value; for example, postedPasses 120 against a
        // baseline of 100 gives 20.
        return copy(
            postedPasses = postedPasses - before.postedPasses,
            failedPasses = failedPasses - before.failedPasses,
            avatarDrawRequests = avatarDrawRequests - before.avatarDrawRequests,
            uniqueAvatarFrames = uniqueAvatarFrames - before.uniqueAvatarFrames,
            sameFrameDuplicateDraws = sameFrameDuplicateDraws - before.sameFrameDuplicateDraws,
            unchangedAvatarDraws = unchangedAvatarDraws - before.unchangedAvatarDraws,
            svgaDrawCalls = svgaDrawCalls - before.svgaDrawCalls,
            svgaDrawWallNs = svgaDrawWallNs - before.svgaDrawWallNs,
            svgaDrawCpuNs = svgaDrawCpuNs - before.svgaDrawCpuNs,
            avatarChangedPosts = avatarChangedPosts - before.avatarChangedPosts,
            overlayChangedPosts = overlayChangedPosts - before.overlayChangedPosts,
            invalidatedPosts = invalidatedPosts - before.invalidatedPosts,
            layoutChangedPosts = layoutChangedPosts - before.layoutChangedPosts,
            epochChangedPosts = epochChangedPosts - before.epochChangedPosts,
            directCanvasPosts = directCanvasPosts - before.directCanvasPosts,
            sharedAvatarPosts = sharedAvatarPosts - before.sharedAvatarPosts,
            sharedAvatarRequests = sharedAvatarRequests - before.sharedAvatarRequests,
            sharedAvatarSources = sharedAvatarSources - before.sharedAvatarSources,
            sharedAvatarSavedDraws = sharedAvatarSavedDraws - before.sharedAvatarSavedDraws,
            sharedCapacityFallbackPosts = sharedCapacityFallbackPosts - before.sharedCapacityFallbackPosts
        )
    }
}
