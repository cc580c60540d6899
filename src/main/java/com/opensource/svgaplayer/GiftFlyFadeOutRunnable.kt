/*
 * Starts a timed fade-out for every gift-fly node matching any requested id. Under view.lock it
 * cancels fade batches already covering those ids. It then gives each matched node the same start
 * time, a clamped duration, its current scale and one completion object sized to the node count.
 * Callbacks of cancelled batches run after the lock is released.
 */
package com.opensource.svgaplayer

import android.os.SystemClock

internal class GiftFlyFadeOutRunnable(
    private val ids: Collection<String>,
    private val view: SVGASurfaceAnimationView,
    private val durationMs: Long,
    private val onEnd: (() -> Unit)?
) : Runnable {
    override fun run() {
        val requestedIds = ids.toMutableSet()
        val requested = requestedIds.toList()
        val canceledCallbacks = ArrayList<() -> Unit>()
        var started = false
        synchronized(view.lock) {
            view.cancelExistingFadeBatchesLocked(requested, canceledCallbacks)
            val targets = ArrayList<SVGASurfaceAnimationView.GiftFlyNode>()
            requested.forEach { id ->
                view.giftFlyNodes.values.filter { node -> with(view) { node.matchesFlyId(id) } }.forEach { targets.add(it) }
            }
            // A node matched by two ids appears twice in targets, and deduping keeps the
            // completion count at distinct nodes.
            val normalizedTargets = targets.toMutableSet().toList()
            if (normalizedTargets.isNotEmpty()) {
                val now = SystemClock.elapsedRealtime()
                val completion = SVGASurfaceAnimationView.GiftFlyFadeCompletion(normalizedTargets.size, onEnd)
                normalizedTargets.forEach { node ->
                    node.fadeStartTimeMs = now
                    node.fadeDurationMs = durationMs.coerceAtLeast(0L)
                    node.fadeStartScale = node.scale
                    node.fadeCompletion = completion
                }
                started = true
            }
        }
        canceledCallbacks.forEach { it.invoke() }
        // With no matching node, onEnd runs at once instead of waiting for a fade.
        if (!started) {
            onEnd?.invoke()
        } else {
            view.ensureLoopState()
        }
    }
}
